/*
 * Backs a list of car versions: each row shows a version name, and the single checked row gets a
 * grey background while all others are white. Rows reuse their inflated views through a Holder
 * kept in the row's tag.
 */
package cn.evtavik.android.modules.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

public class LikeCarTreeListViewTreeAdapter extends BaseAdapter {
    private static final String TAG = "LikeCarTreeListViewTreeAdapter";
    private List<CarVersionBean.ResultBean> orderList;
    private Context context;
    /**
     * Starts at -1, so by the check in getView no row is highlighted until setChecked is called.
     */
    private int checked = -1;

    public LikeCarTreeListViewTreeAdapter(Context context, List<CarVersionBean.ResultBean> orderList) {
        super();
        this.orderList = orderList;
        this.context = context;
    }

    /**
     * Only stores the value; callers must notify the adapter to see the change.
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

    @SuppressLint("ResourceType")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        if (convertView == null) {
            holder = new Holder();
            // A new row is inflated only when no recycled view is offered; its child views are
            // cached in the Holder for later reuse.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_treelistview_tree, null);

            holder.tv_likecar_treelistviewtree = (TextView) convertView.findViewById(R.id.tv_likecar_treelistviewtree);
            holder.ll_likecar_treelistviewtree = (LinearLayout) convertView.findViewById(R.id.ll_likecar_treelistviewtree);

            convertView.setTag(holder);


        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tv_likecar_treelistviewtree.setText(orderList.get(position).getName());

        // The highlighted row is one before the stored value: setChecked(3) colours position 2,
        // and the initial -1 matches position -2, which never occurs.
        if (checked - 1 == position) {
            holder.ll_likecar_treelistviewtree.setBackgroundColor(Color.parseColor("#eeeeee"));
        } else {
            // Resetting to white is needed because a recycled row may still carry the grey of
            // another position.
            holder.ll_likecar_treelistviewtree.setBackgroundColor(Color.parseColor("#ffffff"));
        }

        return convertView;
    }


    class Holder {
        public TextView tv_likecar_treelistviewtree;
        public LinearLayout ll_likecar_treelistviewtree;
    }
}
