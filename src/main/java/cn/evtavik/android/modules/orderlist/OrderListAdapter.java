/*
 * Feeds a list of order records to a ListView, turning each into one row with name, vehicle, phone
 * number, belong value, submission time and a status label. getView reuses recycled rows through a
 * Holder of looked-up TextViews, then fills the row from the record at that position. Status text
 * comes from CommonUtil.getstatus and picks one of two colour and background schemes. A second
 * tag, derived from the creation timestamp, marks orders whose day count from DateUtils.daysOfTwo
 * is 0 or 1.
 */
package cn.evtavik.android.modules.orderlist;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.orderlist.OrderFragmentDaily.Orderlist;
import cn.evtavik.android.utils.CommonUtil;
import cn.evtavik.android.utils.DateUtils;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {
    private List<Orderlist> orderList;
    private Context context;

    public OrderListAdapter(Context context, List<Orderlist> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return orderList != null ? orderList.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change when the list is reordered or items are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A row is inflated and its seven TextViews looked up only when no recycled view is
        // offered; the Holder stored as the tag spares later calls the findViewById lookups.
        if (convertView == null) {
            holder = new Holder();
            // Inflating with a null parent means layout parameters from the item's root element
            // are not applied against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_order_item, null);
            holder.fragment_order_name = (TextView) convertView.findViewById(R.id.fragment_order_name);
            holder.fragment_order_tijiao_time = (TextView) convertView.findViewById(R.id.fragment_order_tijiao_time);
            holder.fragment_order_status = (TextView) convertView.findViewById(R.id.fragment_order_status);
            holder.fragment_order_chexing = (TextView) convertView.findViewById(R.id.fragment_order_chexing);
            holder.fragment_order_fangan = (TextView) convertView.findViewById(R.id.fragment_order_fangan);
            holder.fragment_order_name_text = (TextView) convertView.findViewById(R.id.fragment_order_name_text);
            holder.fragment_order_guishu = (TextView) convertView.findViewById(R.id.fragment_order_guishu);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        Orderlist oderlist = orderList.get(position);

        Log.i("OrderListAdapter","orderList: "+ orderList);
        // A null record leaves the recycled row showing whatever the previous item put there.
        if (oderlist != null) {
            holder.fragment_order_name.setText((oderlist.getRealname()));
            holder.fragment_order_chexing.setText((oderlist.getCar_version()));
            holder.fragment_order_fangan.setText((oderlist.getPhone_number()));
            holder.fragment_order_guishu.setText((oderlist.getBelong()));
            // The creation timestamp is converted to a date string and then reformatted by
            // DateUtils.strtodate; the empty-string concatenation only turns the result into
            // display text.
            String datelong= DateUtils.strtodate(DateUtils.stampToDate(oderlist.getCreat_time()));
            holder.fragment_order_tijiao_time.setText("" + datelong);

            String status= CommonUtil.getstatus(oderlist.getStatus());
            Log.i("OrderListAdapter",status);
            holder.fragment_order_status.setText(status);
            // Only the two failure statuses get the orange text on the pink background; every
            // other status, including any unmatched one, uses blue.
            if(status.equals("初审失败")||status.equals("复审失败")) {
                holder.fragment_order_status.setTextColor(Color.rgb(249, 138, 77));
                holder.fragment_order_status.setBackgroundResource(R.drawable.textview_pink);
            }else{
                holder.fragment_order_status.setTextColor(Color.rgb(106, 170, 225));
                holder.fragment_order_status.setBackgroundResource(R.drawable.textview_blue);
            }

            // Each branch sets both text and background, since a recycled row may still carry the
            // tag of the item it showed before.
            try {
                Long day = DateUtils.daysOfTwo(DateUtils.stampToDate(oderlist.getCreat_time()));
                Log.i("day",day+"");
                // For example a count of 0 gives the blue today tag, 1 the orange yesterday tag,
                // and 5 clears the text and passes background resource 0, which removes the
                // background.
                if (day == 0) {
                    holder.fragment_order_name_text.setText("今日订单");
                    holder.fragment_order_name_text.setTextColor(Color.rgb(106, 170, 225));
                    holder.fragment_order_name_text.setBackgroundResource(R.drawable.textview_blue);
                } else if (day == 1) {
                    holder.fragment_order_name_text.setText("昨日订单");
                    holder.fragment_order_name_text.setTextColor(Color.rgb(249, 138, 77));
                    holder.fragment_order_name_text.setBackgroundResource(R.drawable.textview_19);
                } else {
                    holder.fragment_order_name_text.setText("");
                    holder.fragment_order_name_text.setBackgroundResource(0);
                }
            } catch (Exception e) {
                holder.fragment_order_name_text.setText("");
                holder.fragment_order_name_text.setBackgroundResource(0);
            }
        }
        return convertView;
    }

    class Holder {
        public TextView fragment_order_name;
        public TextView fragment_order_tijiao_time;
        public TextView fragment_order_status;
        public TextView fragment_order_chexing;
        public TextView fragment_order_fangan;
        public TextView fragment_order_name_text;
        public TextView fragment_order_guishu;
    }
}
