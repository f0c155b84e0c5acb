/*
 * Supplies list rows for DataBean items from ManageFragmentRigthListBean, choosing per row from an
 * integer type which parts to show. Type 0 hides the type layout and the follow-up fields. Type 1
 * shows them and fills level, follow time and follow count. Type 2 shows the type layout but hides
 * the follow-up fields and the assign button. Rows are recycled through a Holder cached in the
 * view tag. Each row's assign button opens ClientInfoManagerassignActivity and its follow button
 * opens FollowUpRecordActivity with the item's user_id. The follow button adds an isJiaoChe extra
 * for type 2 items.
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
 * Unlike ManageLiftListAdapter, this adapter reads type as an int, has three layouts and offers no
 * click callback.
 */
public class ManageRightListAdapter extends BaseAdapter {
    /**
     * Stored as passed, not copied. Caller changes to the list are read directly by getCount,
     * getItem and getView, so positions must stay in range.
     */
    private List<ManageFragmentRigthListBean.ResultBean.DataBean> orderList;
    private Context context;
    private static final String TAG = "ManageRightListAdapter";


    public ManageRightListAdapter(Context context, List<ManageFragmentRigthListBean.ResultBean.DataBean> orderList) {
        super();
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
        // The position is the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        Holder holder = null;
        // A row is inflated only when none is recycled. Its views are found once and stored in the
        // tag for reuse. The null parent means the item root's layout parameters are not resolved
        // against the list.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_manage_lift_list_item, null);
            holder.fragment_manage_rlist_realname = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_realname);
            holder.fragment_manage_rlist_chexing = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_chexing);
            holder.fragment_manage_rlist_guishu = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_guishu);
            holder.fragment_manage_rlist_status = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_status);
            holder.fragment_manage_rlist_phonenum = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_phonenum);
            holder.fragment_manage_rlist_time = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_time);
            holder.ll_manage_rlist_type = (LinearLayout) convertView.findViewById(R.id.ll_manage_rlist_type);
            holder.fragment_manage_rlist_level = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_level);
            holder.fragment_manage_rlist_huifang = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_huifang);
            holder.fragment_manage_rlist_gengjin_count = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_gengjin_count);
            holder.fragment_manage_rlist_gengjin = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_gengjin);
            holder.fragment_manage_rlist_fenpeiyuangong = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_fenpeiyuangong);
            holder.fragment_manage_rlist_lijigengjin = (TextView) convertView.findViewById(R.id.fragment_manage_rlist_lijigengjin);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Sets the assign button from is_business, which defaults to 0 and so shows it when unset.
        // Type 1 repeats the same rule and type 2 forces GONE, so the later branch decides.
        if (SPUtils.getIntValue("is_business", 0) == -1) {
            holder.fragment_manage_rlist_fenpeiyuangong.setVisibility(View.GONE);
        } else {
            holder.fragment_manage_rlist_fenpeiyuangong.setVisibility(View.VISIBLE);
        }

        // Fetched once for the text fields. The type 1 fields and the click handlers still index
        // orderList; at bind time that yields the same item.
        ManageFragmentRigthListBean.ResultBean.DataBean dataBean = orderList.get(position);
        int type = dataBean.getType();
        // Example: for a type 2 item with is_business 1, the assign button is first made visible,
        // then hidden by the type 2 branch, and the type layout shows with all four follow-up
        // views hidden. A type outside 0 to 2 matches no branch and leaves these views as the
        // recycled row last had them.
        if (type == 0) {
            holder.ll_manage_rlist_type.setVisibility(View.GONE);
            holder.fragment_manage_rlist_level.setVisibility(View.GONE);
            holder.fragment_manage_rlist_huifang.setVisibility(View.GONE);
            holder.fragment_manage_rlist_gengjin_count.setVisibility(View.GONE);
            holder.fragment_manage_rlist_gengjin.setVisibility(View.GONE);
        } else if (type == 1) {
            holder.ll_manage_rlist_type.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_fenpeiyuangong.setVisibility(SPUtils.getIntValue("is_business", 0) == -1 ? View.GONE : View.VISIBLE);
            holder.fragment_manage_rlist_level.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_huifang.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_gengjin_count.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_gengjin.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_level.setText(orderList.get(position).getNow_level());
            holder.fragment_manage_rlist_huifang.setText(orderList.get(position).getFollow_time());
            holder.fragment_manage_rlist_gengjin.setText(orderList.get(position).getFollow_count() + "");
        } else if (type == 2) {
            holder.ll_manage_rlist_type.setVisibility(View.VISIBLE);
            holder.fragment_manage_rlist_fenpeiyuangong.setVisibility(View.GONE);
            holder.fragment_manage_rlist_level.setVisibility(View.GONE);
            holder.fragment_manage_rlist_huifang.setVisibility(View.GONE);
            holder.fragment_manage_rlist_gengjin_count.setVisibility(View.GONE);
            holder.fragment_manage_rlist_gengjin.setVisibility(View.GONE);
        }
        holder.fragment_manage_rlist_realname.setText(dataBean.getRealname());
        holder.fragment_manage_rlist_phonenum.setText(dataBean.getPhone_number());
        holder.fragment_manage_rlist_chexing.setText(dataBean.getCar_version());
        holder.fragment_manage_rlist_guishu.setText(dataBean.getBelong());
        holder.fragment_manage_rlist_time.setText(dataBean.getAssign_time());
        holder.fragment_manage_rlist_status.setText(dataBean.getStatus());
        // Listeners are replaced on every bind. The final position means a tap reads the item at
        // that index in the list as it is at click time.
        holder.fragment_manage_rlist_fenpeiyuangong.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ClientInfoManagerassignActivity.class);
                intent.putExtra("user_id", orderList.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
        holder.fragment_manage_rlist_lijigengjin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, FollowUpRecordActivity.class);
                intent.putExtra("user_id", orderList.get(position).getUser_id());
                // The type is read again at click time. Only type 2 adds isJiaoChe, with the value
                // "0"; for every other type the extra is absent from the intent.
                if (orderList.get(position).getType() == 2) {
                    intent.putExtra("isJiaoChe", "0");
                }
                // Logs the clicked item's type and then its status, both under the same "itemType"
                // label.
                Log.i(TAG, "itemType " + orderList.get(position).getType());
                Log.i(TAG, "itemType " + orderList.get(position).getStatus());
                context.startActivity(intent);

            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views. It is recovered from the tag with a cast, so convertView must
     * come from this adapter.
     */
    class Holder {
        public TextView fragment_manage_rlist_realname;
        public TextView fragment_manage_rlist_phonenum;
        public TextView fragment_manage_rlist_chexing;
        public TextView fragment_manage_rlist_status;
        public TextView fragment_manage_rlist_time;
        public TextView fragment_manage_rlist_level;
        public TextView fragment_manage_rlist_guishu;
        public TextView fragment_manage_rlist_huifang;
        public TextView fragment_manage_rlist_gengjin;
        public TextView fragment_manage_rlist_fenpeiyuangong;
        public TextView fragment_manage_rlist_lijigengjin;
        public LinearLayout ll_manage_rlist_type;
        public TextView fragment_manage_rlist_gengjin_count;
    }
}
