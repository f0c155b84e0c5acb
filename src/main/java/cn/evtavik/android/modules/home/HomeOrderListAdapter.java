/*
 * Binds a list of HomeOrderDaily.Order items to ListView rows. getView inflates the row layout
 * only for a fresh view, caches its TextViews in a Holder stored as the view tag, then fills in
 * name, staff, date, status, car model and phone from the order at that position. The creation
 * timestamp goes through DateUtils twice: once for the shown date and once for a day count that
 * adds a "today" or "yesterday" badge. The list is read directly, so it must be non-null, and the
 * adapter must be notified after it changes.
 */
package cn.evtavik.android.modules.home;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.CommonUtil;
import cn.evtavik.android.utils.DateUtils;

import java.util.List;

public class HomeOrderListAdapter extends BaseAdapter {

    private static final String TAG = "HomeOrderListAdapter";
    private Context context;
    private List<HomeOrderDaily.Order> orderList;

    public HomeOrderListAdapter(Context context, List<HomeOrderDaily.Order> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Throws if the list passed to the constructor was null.
        return orderList.size();
    }

    @Override
    public Object getItem(int i) {
        return orderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids do not follow an order when the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // The ListView reuses row views. Only a fresh view is inflated and given a Holder; a
        // recycled view gets its Holder back from the tag.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.fragment_home_order_item, null);
            holder.fragment_home_list_time = view.findViewById(R.id.fragment_home_list_time);//日期
            holder.fragment_home_list_status = view.findViewById(R.id.fragment_home_list_status); //状态
            holder.fragment_home_list_chexing = view.findViewById(R.id.fragment_home_list_chexing);//车型
            holder.fragment_home_list_iphone = view.findViewById(R.id.fragment_home_list_iphone);//客户电话
            holder.fragment_home_list_realname = view.findViewById(R.id.fragment_home_list_realname);//客户姓名
            holder.fragment_home_list_order_text = view.findViewById(R.id.fragment_home_list_order_text);//日期新增
            holder.fragment_home_list_guishu = view.findViewById(R.id.fragment_home_list_guishu);//挂审员工
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        HomeOrderDaily.Order order = orderList.get(i);
        holder.fragment_home_list_realname.setText(order.getRealname());//客户姓名
        holder.fragment_home_list_guishu.setText(order.getBelong());//挂审员工
        //日期设置
        String day = DateUtils.strtodate(DateUtils.stampToDate(order.getCreat_time()));
        try {
            holder.fragment_home_list_time.setText(day + "");
        } catch (Exception e) {
        }
        //状态设置
        String status = CommonUtil.getstatus(order.getStatus());
        holder.fragment_home_list_status.setText(status);
        if (status.equals("初审失败") || status.equals("复审失败")) {
            holder.fragment_home_list_status.setTextColor(Color.rgb(249, 138, 77));//橘色
            holder.fragment_home_list_status.setBackgroundResource(R.drawable.textview_pink);
        } else {
            holder.fragment_home_list_status.setTextColor(Color.rgb(106, 170, 225));
            holder.fragment_home_list_status.setBackgroundResource(R.drawable.textview_blue);
        }
        //车型
        holder.fragment_home_list_chexing.setText(order.getCar_version());
        //电话
        holder.fragment_home_list_iphone.setText(order.getPhone_number());

        try {
            //日期新增
            Long days = DateUtils.daysOfTwo(DateUtils.stampToDate(order.getCreat_time()));
            Log.i("day", days + "");
            //日期新增   TextView的颜色设置
            if (days == 0) {
                holder.fragment_home_list_order_text.setText("今日订单");
                holder.fragment_home_list_order_text.setTextColor(Color.rgb(106, 170, 225));
                holder.fragment_home_list_order_text.setBackgroundResource(R.drawable.textview_blue);
            } else if (days == 1) {
                holder.fragment_home_list_order_text.setText("昨日订单");
                holder.fragment_home_list_order_text.setTextColor(Color.rgb(249, 138, 77));
                holder.fragment_home_list_order_text.setBackgroundResource(R.drawable.textview_19);
            } else {
                // Any other age, including a negative one, clears the text and background so a
                // recycled row does not keep a badge from its previous order.
                holder.fragment_home_list_order_text.setText("");
                holder.fragment_home_list_order_text.setBackgroundResource(0);
            }
        } catch (Exception e) {
            // If date conversion or the day count throws, the badge is cleared in the same way.
            holder.fragment_home_list_order_text.setText("");
            holder.fragment_home_list_order_text.setBackgroundResource(0);
        }


        return view;
    }

    /**
     * Caches a row's TextViews so findViewById runs once per inflated view rather than on every
     * bind.
     */
    class Holder {
        public TextView fragment_home_list_time;  //时间
        public TextView fragment_home_list_status;//状态
        public TextView fragment_home_list_chexing;//车型
        public TextView fragment_home_list_iphone;//电话
        public TextView fragment_home_list_realname;//姓名
        public TextView fragment_home_list_order_text;//今日订单等日期展示
        public TextView fragment_home_list_guishu;//挂审员工
    }
}
