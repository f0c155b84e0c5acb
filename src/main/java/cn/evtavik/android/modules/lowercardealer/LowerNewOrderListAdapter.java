/*
 * Turns a chosen dealer's new orders into rows showing name, car version, phone, belong field,
 * creation date, a status badge and a today or yesterday tag. getView recycles rows through a
 * Holder that caches seven text views. It formats the creation timestamp through DateUtils and
 * maps the status code to a label with CommonUtil.getstatus. Text colour and background are then
 * chosen from that label and from the order's age in days. A null list counts as empty, so the
 * list view shows no rows until data is supplied.
 */
package cn.evtavik.android.modules.lowercardealer;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.CommonUtil;
import cn.evtavik.android.utils.DateUtils;

import java.util.List;

/**
 * 下级车商点击车商以后的新订单列表adapter
 */

public class LowerNewOrderListAdapter extends BaseAdapter {

    private List<NewLowerCarDealerDaily.NewLowerCar> orderList;

    private Context context;

    public LowerNewOrderListAdapter(Context context, List<NewLowerCarDealerDaily.NewLowerCar> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports 0 rows, so getItem and getView are never asked for a position before
        // data is set.
        return orderList!=null?orderList.size():0;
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
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // A null parent means the root layout params of the item layout are ignored.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_lower_new_order_item, null);
            holder.fragment_lower_new_order_item_name = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_name);
            holder.fragment_lower_new_order_item_status = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_status);
            holder.fragment_lower_new_order_item_car_xing = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_car_xing);
            holder.fragment_lower_new_order_item_car_dianhua = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_car_dianhua);
            holder.fragment_lower_new_order_item_time = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_time);
            holder.fragment_lower_new_order_item_name_zuo = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_name_zuo);
            holder.fragment_lower_new_order_item_guishu = (TextView) convertView.findViewById(R.id.fragment_lower_new_order_item_guishu);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        NewLowerCarDealerDaily.NewLowerCar orderbean = orderList.get(position);
        holder.fragment_lower_new_order_item_name.setText(orderbean.getRealname());
        holder.fragment_lower_new_order_item_car_xing.setText(orderbean.getCar_version());
        holder.fragment_lower_new_order_item_car_dianhua.setText(orderbean.getPhone_number());
        holder.fragment_lower_new_order_item_guishu.setText(orderbean.getBelong());

        // The creation stamp goes through two DateUtils steps, first to a date string and then to
        // the shown form; both formats are defined in DateUtils.
        String startTime = DateUtils.stampToDate(orderbean.getCreat_time());
        String start = DateUtils.strtodate(startTime);
        holder.fragment_lower_new_order_item_time.setText(""+start);

        String status = orderbean.getStatus();
        String statusName = CommonUtil.getstatus(status);
        holder.fragment_lower_new_order_item_status.setText(statusName);
        // Only these two labels get orange text on a pink background. Every other label, including
        // whatever getstatus returns for a code it does not map, gets blue.
        if (statusName.equals("初审失败") || statusName.equals("复审失败")) {
            holder.fragment_lower_new_order_item_status.setTextColor(Color.rgb(249, 138, 77));
            holder.fragment_lower_new_order_item_status.setBackgroundResource(R.drawable.textview_pink);
        } else {
            // Both branches set colour and background because recycled rows would otherwise keep
            // the previous row's styling.
            holder.fragment_lower_new_order_item_status.setTextColor(Color.rgb(106, 170, 225));
            holder.fragment_lower_new_order_item_status.setBackgroundResource(R.drawable.textview_blue);
        }
        try {
            // The stamp is converted again here rather than reusing startTime. Comparing the boxed
            // Long with 0 or 1 unboxes it, so a null result would throw and end up in the catch
            // below. A result of 0 tags the row as today's order, 1 as yesterday's, and any other
            // value clears the tag.
            Long startEnd = DateUtils.daysOfTwo(DateUtils.stampToDate(orderbean.getCreat_time()));
            if (startEnd == 0) {
                holder.fragment_lower_new_order_item_name_zuo.setText("今日订单");
                holder.fragment_lower_new_order_item_name_zuo.setTextColor(Color.rgb(106, 170, 225));
                holder.fragment_lower_new_order_item_name_zuo.setBackgroundResource(R.drawable.textview_blue);
            } else if (startEnd == 1) {
                holder.fragment_lower_new_order_item_name_zuo.setText("昨日订单");
                holder.fragment_lower_new_order_item_name_zuo.setTextColor(Color.rgb(249, 138, 77));
                holder.fragment_lower_new_order_item_name_zuo.setBackgroundResource(R.drawable.textview_19);
            } else {
                // The tag is cleared for older orders so a recycled row does not keep another
                // row's today or yesterday label.
                holder.fragment_lower_new_order_item_name_zuo.setText("");
                holder.fragment_lower_new_order_item_name_zuo.setBackgroundResource(0);
            }
        }catch (Exception e){
            // Any failure in the date calculation leaves the row untagged, the same as an older
            // order, instead of breaking the whole list.
            holder.fragment_lower_new_order_item_name_zuo.setText("");
            holder.fragment_lower_new_order_item_name_zuo.setBackgroundResource(0);
        }
        return convertView;
    }

    /**
     * Holds the seven views found once per inflated row; getView rebinds all of them on every
     * call.
     */
    class Holder {
        public TextView fragment_lower_new_order_item_name;
        public TextView fragment_lower_new_order_item_status;
        public TextView fragment_lower_new_order_item_car_xing;
        public TextView fragment_lower_new_order_item_car_dianhua;
        public TextView fragment_lower_new_order_item_time;
        public TextView fragment_lower_new_order_item_name_zuo;
        public TextView fragment_lower_new_order_item_guishu;
    }
}
