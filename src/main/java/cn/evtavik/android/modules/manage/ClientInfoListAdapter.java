/*
 * Feeds a ListView with one row per order of a client, showing the car version and the status
 * text. getView recycles rows through a Holder kept in the view tag, and the divider line shows
 * only when there is more than one order.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

public class ClientInfoListAdapter extends BaseAdapter {
    private static final String TAG = "ClientInfoListAdapter";
    private List<ClientInfoBean.ResultBean.OrderInfoBean> orderList;
    private Context context;

    public ClientInfoListAdapter(Context context, List<ClientInfoBean.ResultBean.OrderInfoBean> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int i) {
        return orderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final Holder holder;
        // Only new rows are inflated and searched; recycled rows reuse the Holder from their tag.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_clientinfo_item, null);
            holder.tv_clientinfo_chexin = (TextView) convertView.findViewById(R.id.tv_clientinfo_chexin);
            holder.tv_clientinfo_dindanstats = (TextView) convertView.findViewById(R.id.tv_clientinfo_dindanstats);
            holder.im_line = (ImageView) convertView.findViewById(R.id.im_line);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.tv_clientinfo_chexin.setText(orderList.get(i).getCar_version());
        holder.tv_clientinfo_dindanstats.setText(orderList.get(i).getStatus());
        // The divider depends on the list size, not the position: with one order it is hidden, and
        // with two or more it shows on every row, the last included; both branches run because
        // recycled rows keep their old visibility.
        if (orderList.size() == 1) {
            holder.im_line.setVisibility(View.GONE);
        }else {
            holder.im_line.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * Holds the two text views and the divider of one row.
     */
    class Holder {
        public TextView tv_clientinfo_chexin;
        public TextView tv_clientinfo_dindanstats;
        public ImageView im_line;

    }
}
