/*
 * Backs the brand ListView: it shows each brand's name and logo, highlights the checked row, and
 * shows a letter header above the first brand of each initial. getPositionForSelection finds that
 * first brand and serves both the headers here and the activity's side bar scrolling, so both rely
 * on the list being grouped by initial.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtavik.android.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class LikeCarTreeListViewOneAdapter extends BaseAdapter {
    private static final String TAG = "LikeCarTreeListViewOneAdapter";
    /**
     * The list is the activity's own carBrandList, not a copy, so positions match the activity's
     * click handling.
     */
    private List<CarBrandBean.ResultBean.ABean> orderList;
    private Context context;
    /**
     * Checked row position; -1 means no row is highlighted.
     */
    private int checked = -1;

    public LikeCarTreeListViewOneAdapter(Context context, List<CarBrandBean.ResultBean.ABean> orderList) {
        super();
        this.orderList = orderList;
        this.context = context;
    }

    /**
     * Only stores the position; the caller must notify the adapter for the highlight to be
     * redrawn.
     */
    public void setChecked(int checked) {
        this.checked = checked;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        // Views are inflated once per row and their children cached in a Holder set as the tag, so
        // recycled rows skip findViewById.
        LikeCarTreeListViewOneAdapter.Holder holder = null;
        if (convertView == null) {
            holder = new LikeCarTreeListViewOneAdapter.Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_treelistview_one, null);

            holder.tv_likecar_treelistviewone_title = (TextView) convertView.findViewById(R.id.tv_likecar_treelistviewone_title);
            holder.tv_likecar_treelistviewone = (TextView) convertView.findViewById(R.id.tv_likecar_treelistviewone);
            holder.ll_likecar_treelistviewone = (LinearLayout) convertView.findViewById(R.id.ll_likecar_treelistviewone);
            holder.im_likecar_treelistviewone = (ImageView) convertView.findViewById(R.id.im_likecar_treelistviewone);

            convertView.setTag(holder);
        } else {
            holder = (LikeCarTreeListViewOneAdapter.Holder) convertView.getTag();
        }

        // Show the letter header only on the first item of each initial
        if (position == getPositionForSelection(orderList.get(position).getInitial().charAt(0))) {
            holder.tv_likecar_treelistviewone_title.setVisibility(View.VISIBLE);
            holder.tv_likecar_treelistviewone_title.setText(orderList.get(position).getInitial());
        } else {
            holder.tv_likecar_treelistviewone_title.setVisibility(View.GONE);
        }

        if (checked == position) {
            holder.ll_likecar_treelistviewone.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            // The background is set in both branches because a recycled row may still carry the
            // highlight from the position it showed before.
            holder.ll_likecar_treelistviewone.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        if (!orderList.get(position).getLogo().equals("")) {
            Glide.with(context).load(orderList.get(position).getLogo()).centerCrop().into(holder.im_likecar_treelistviewone);
        } else {
            // Clearing the ImageView stops a recycled row from showing the previous brand's logo
            // when this brand has none.
            Glide.clear(holder.im_likecar_treelistviewone);
        }

        holder.tv_likecar_treelistviewone.setText(orderList.get(position).getName());
        return convertView;
    }

    class Holder {
        public TextView tv_likecar_treelistviewone_title;
        public LinearLayout ll_likecar_treelistviewone;
        public TextView tv_likecar_treelistviewone;
        public ImageView im_likecar_treelistviewone;
    }

    /**
     * Linear scan that upper-cases each stored initial's first character and compares it to the
     * given character code, returning the first matching index or -1. The argument itself is not
     * upper-cased, so a lowercase letter matches nothing.
     */
    public int getPositionForSelection(int sectionIndex) {
        for (int i = 0; i < this.getCount(); i++) {
            String sortStr = orderList.get(i).getInitial();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

}
