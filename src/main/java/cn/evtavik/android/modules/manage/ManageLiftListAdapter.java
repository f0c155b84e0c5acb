/*
 * Supplies list rows for DataBean items from ManageFragmentListBean. Each row shows the client's
 * name, phone, assign time, status, intended car and owner. Items whose type is not the string "0"
 * also show and fill a follow-up block with level, follow time and follow count. Rows are recycled
 * through a Holder kept in the view's tag, so each bind resets every visibility it toggles. Each
 * row has two buttons: one starts ClientInfoManagerassignActivity and the other
 * FollowUpRecordActivity, both with the item's user_id. The assign button is hidden while the
 * stored is_business value is -1.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.SPUtils;

import java.util.List;

/**
 * As an OnClickListener it forwards any click it receives to the callback given at construction.
 * getView does not use it and attaches its own anonymous listeners instead.
 */
public class ManageLiftListAdapter extends BaseAdapter implements View.OnClickListener {

    private static final String TAG = "ManageLiftListAdapter";
    /**
     * Stored as passed, not copied, so changes the caller makes to this list are what getCount,
     * getItem and getView read. Every position must stay below its current size.
     */
    private List<ManageFragmentListBean.ResultBean.DataBean> orderList;
    private Context context;
    /**
     * Receives the clicks forwarded by onClick.
     */
    private ManageLiftListAdapter.Callback mCallback;

    public ManageLiftListAdapter(Context context, List<ManageFragmentListBean.ResultBean.DataBean> orderList, ManageLiftListAdapter.Callback callback) {
        super();
        this.orderList = orderList;
        this.context = context;
        this.mCallback = callback;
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
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        // A row is inflated only when no recycled view is offered. Its child views are found once
        // and cached in the Holder tag, so later binds skip findViewById. Inflating with a null
        // parent means the item root's layout parameters are not resolved against the list.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_manage_right_list_item, null);
            holder.fragment_manage_list_realname = (TextView) convertView.findViewById(R.id.fragment_manage_list_realname);
            holder.fragment_manage_list_phonenum = (TextView) convertView.findViewById(R.id.fragment_manage_list_phonenum);
            holder.fragment_manage_list_time = (TextView) convertView.findViewById(R.id.fragment_manage_list_time);
            holder.fragment_manage_list_status = (TextView) convertView.findViewById(R.id.fragment_manage_list_status);
            holder.fragment_manage_list_likecar = (TextView) convertView.findViewById(R.id.fragment_manage_list_likecar);
            holder.fragment_manage_list_level = (TextView) convertView.findViewById(R.id.fragment_manage_list_level);
            holder.fragment_manage_list_huifang = (TextView) convertView.findViewById(R.id.fragment_manage_list_huifang);
            holder.fragment_manage_list_gengjin_count = (TextView) convertView.findViewById(R.id.fragment_manage_list_gengjin_count);
            holder.fragment_manage_list_gengjin = (TextView) convertView.findViewById(R.id.fragment_manage_list_gengjin);
            holder.fragment_manage_list_guishu = (TextView) convertView.findViewById(R.id.fragment_manage_list_guishu);
            holder.fragment_manage_list_fenpeiyuangong = (TextView) convertView.findViewById(R.id.fragment_manage_list_fenpeiyuangong);
            holder.fragment_manage_list_lijigengjin = (TextView) convertView.findViewById(R.id.fragment_manage_list_lijigengjin);
            holder.ll_manage_list_type = (LinearLayout) convertView.findViewById(R.id.ll_manage_list_type);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Read on every bind with a default of 0, so the button shows when the value was never
        // stored, and a changed value takes effect on the next redraw.
        if (SPUtils.getIntValue("is_business", 0) == -1) {
            holder.fragment_manage_list_fenpeiyuangong.setVisibility(View.GONE);
        } else {
            holder.fragment_manage_list_fenpeiyuangong.setVisibility(View.VISIBLE);
        }

        Log.i(TAG, "getView: Type   " + orderList.get(position).getType());

        // The type is compared as a string. "0" hides the type layout and the four follow-up
        // views. Any other string shows and fills them. Both branches set every one of these
        // visibilities, so a recycled row never keeps the previous item's layout. The follow count
        // label is only shown or hidden, never given text.
        if (orderList.get(position).getType().equals("0")) {
            holder.ll_manage_list_type.setVisibility(View.GONE);
            holder.fragment_manage_list_level.setVisibility(View.GONE);
            holder.fragment_manage_list_huifang.setVisibility(View.GONE);
            holder.fragment_manage_list_gengjin_count.setVisibility(View.GONE);
            holder.fragment_manage_list_gengjin.setVisibility(View.GONE);
        } else {
            holder.ll_manage_list_type.setVisibility(View.VISIBLE);
            holder.fragment_manage_list_level.setVisibility(View.VISIBLE);
            holder.fragment_manage_list_huifang.setVisibility(View.VISIBLE);
            holder.fragment_manage_list_gengjin_count.setVisibility(View.VISIBLE);
            holder.fragment_manage_list_gengjin.setVisibility(View.VISIBLE);
            holder.fragment_manage_list_level.setText(orderList.get(position).getNow_level());
            holder.fragment_manage_list_huifang.setText(orderList.get(position).getFollow_time());
            // Concatenating with an empty string yields a String whatever the count's type, so
            // setText takes it as text.
            holder.fragment_manage_list_gengjin.setText(orderList.get(position).getFollow_count() + "");
        }
        holder.fragment_manage_list_realname.setText(orderList.get(position).getRealname());
        holder.fragment_manage_list_phonenum.setText(orderList.get(position).getPhone_number());
        holder.fragment_manage_list_time.setText(orderList.get(position).getAssign_time());
        holder.fragment_manage_list_status.setText(orderList.get(position).getStatus());
        holder.fragment_manage_list_likecar.setText(orderList.get(position).getIntention_carinfo());
        holder.fragment_manage_list_guishu.setText(orderList.get(position).getBelong());
        // New listeners replace the old ones on each bind. position is captured as final, so a tap
        // reads whatever item sits at that index in the list when the tap happens.
        holder.fragment_manage_list_fenpeiyuangong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClientInfoManagerassignActivity.class);
                intent.putExtra("user_id", orderList.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
        holder.fragment_manage_list_lijigengjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FollowUpRecordActivity.class);
                intent.putExtra("user_id", orderList.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    @Override
    public void onClick(View v) {
        mCallback.click(v);
    }

    /**
     * Caches one row's child views. It is read back from the tag with a cast, so only views
     * created by this adapter can be handed back as convertView.
     */
    class Holder {
        public TextView fragment_manage_list_realname;
        public TextView fragment_manage_list_phonenum;
        public TextView fragment_manage_list_time;
        public TextView fragment_manage_list_status;
        public TextView fragment_manage_list_likecar;
        public TextView fragment_manage_list_level;
        public TextView fragment_manage_list_huifang;
        public TextView fragment_manage_list_gengjin;
        public TextView fragment_manage_list_guishu;
        public TextView fragment_manage_list_fenpeiyuangong;
        public TextView fragment_manage_list_lijigengjin;
        public LinearLayout ll_manage_list_type;
        public TextView fragment_manage_list_gengjin_count;
    }

    /**
     * Implemented by the owner to handle the clicks that onClick forwards.
     */
    public interface Callback {
        public void click(View v);
    }
}
