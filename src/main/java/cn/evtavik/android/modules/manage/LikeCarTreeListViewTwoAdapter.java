/*
 * Adapter for the second level of a car picker. Each row shows a series name from orderList, and
 * the one row whose position equals checked expands an inner ListView of versions from treeList.
 * The caller supplies brand and series through setCarInfo, the versions through setTreeList and
 * the expanded row through setChecked, then refreshes the adapter so getView reads these shared
 * fields. Tapping a version sends brand, series and version names and ids back to the caller as
 * result 101 and finishes the hosting Activity.
 */
package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

public class LikeCarTreeListViewTwoAdapter extends BaseAdapter {

    /**
     * Outer rows: getCount, getItem and the row label all index into it, so it must not be null.
     */
    private List<CarSeriseBean.ResultBean> orderList;

    private Context context;
    /**
     * Selection state copied into the result Intent; these stay empty strings until setCarInfo or
     * a version tap fills them.
     */
    private String car_brand_id = "";
    private String car_series_id = "";
    private String car_version_id = "";
    private String car_brand = "";
    private String car_series = "";
    private String car_version = "";

    /**
     * Versions shown under the expanded row. One list serves whichever row is checked, since only
     * one row expands at a time. While it is null, the checked row is made visible but gets no new
     * adapter.
     */
    private List<CarVersionBean.ResultBean> treeList;
    private static final String TAG = "LikeCarTreeListViewTwoAdapter";
    /**
     * Position of the expanded row. The start value -1 matches no position, so every inner list
     * begins hidden.
     */
    private int checked = -1;

    /**
     * Only stores the position. The change shows on the next getView pass, which the caller
     * triggers, for example with notifyDataSetChanged.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setCarInfo(String car_brand, String car_brand_id, String car_series, String car_series_id) {
        this.car_brand = car_brand;
        this.car_brand_id = car_brand_id;
        this.car_series = car_series;
        this.car_series_id = car_series_id;
    }

    public void setTreeList(List<CarVersionBean.ResultBean> treeList) {
        this.treeList = treeList;
    }


    public LikeCarTreeListViewTwoAdapter(Context context, List<CarSeriseBean.ResultBean> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_treelistview_two, null);
            holder.tv_likecar_treelistviewtwo = (TextView) convertView.findViewById(R.id.tv_likecar_treelistviewtwo);
            holder.ll_likecar_treelistviewtwo = (LinearLayout) convertView.findViewById(R.id.ll_likecar_treelistviewtwo);
            holder.lv_treelikecar_tree = (ListView) convertView.findViewById(R.id.lv_treelikecar_tree);
            // The header is added only when a row view is first inflated. Recycled views keep
            // theirs, so no inner list ever gets two headers.
            View headView = LayoutInflater.from(context).inflate(R.layout.item_treelistview_header, null);
            holder.lv_treelikecar_tree.addHeaderView(headView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        if (checked == i) {
            holder.lv_treelikecar_tree.setVisibility(View.VISIBLE);
            if (treeList != null) {
                Log.i(TAG, "treeList: " + treeList);
                final LikeCarTreeListViewTreeAdapter adapter = new LikeCarTreeListViewTreeAdapter(context, treeList);
                holder.lv_treelikecar_tree.setAdapter(adapter);
                // The inner list sits inside another list, so its height is fixed to the total of
                // its items and all versions show without inner scrolling.
                setListViewHeightBasedOnChildren(holder.lv_treelikecar_tree);
                holder.lv_treelikecar_tree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                        // position 0 is the header view
                        if (i != 0) {

                            adapter.setChecked(i);
                            adapter.notifyDataSetInvalidated();
                            Log.i(TAG, "列表3 treeList.size: " + treeList.size());
                            Log.i(TAG, "列表3 i: " + i);
                            // Inner positions count the header as 0, so the version index is i -
                            // 1. Tapping position 3 reads treeList entry 2.
                            car_version = treeList.get(i - 1).getName();
                            car_version_id = treeList.get(i - 1).getId();
                            Log.i(TAG, "列表3 car_brand: " + car_brand);
                            Log.i(TAG, "列表3 car_brand: " + car_brand_id);
                            Log.i(TAG, "列表3 car_series: " + car_series);
                            Log.i(TAG, "列表3 car_series: " + car_series_id);
                            Log.i(TAG, "列表3 car_version: " + car_version);
                            Log.i(TAG, "列表3 car_version: " + car_version_id);
                            // context must be an Activity or the casts below throw
                            // ClassCastException. The caller receives result code 101 with the
                            // brand and series from setCarInfo plus the tapped version.
                            Intent intent = new Intent();
                            intent.putExtra("car_brand", car_brand);
                            intent.putExtra("car_brand_id", car_brand_id);
                            intent.putExtra("car_series", car_series);
                            intent.putExtra("car_series_id", car_series_id);
                            intent.putExtra("car_version", car_version);
                            intent.putExtra("car_version_id", car_version_id);
                            ((Activity) context).setResult(101, intent);
                            ((Activity) context).finish();
                        }
                    }
                });
            }
        } else {
            // Hiding is needed on recycled views, which may still show the list from an earlier
            // checked position.
            holder.lv_treelikecar_tree.setVisibility(View.GONE);
        }
        holder.tv_likecar_treelistviewtwo.setText(orderList.get(i).getName());
        return convertView;
    }

    /**
     * Sizes the list so every item shows without scrolling. Because a header was added, getAdapter
     * returns the header-wrapping adapter, so the count includes the header. Three versions plus
     * the header at 40 px each, with 1 px dividers, give 4×40 + 3×1 = 163 px.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            View listItem = listAdapter.getView(i, null, listView);
            // Zero specs mean MeasureSpec.UNSPECIFIED, so each item reports its natural size
            // without a parent limit.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // In this class the count is never zero, because the header is always present, so count −
        // 1 stays at least 0.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        listView.setLayoutParams(params);


    }

    /**
     * View holder stored in the row's tag, so recycled rows skip findViewById and the header
     * setup.
     */
    class Holder {
        public TextView tv_likecar_treelistviewtwo;
        public LinearLayout ll_likecar_treelistviewtwo;
        public ListView lv_treelikecar_tree;
    }

}
