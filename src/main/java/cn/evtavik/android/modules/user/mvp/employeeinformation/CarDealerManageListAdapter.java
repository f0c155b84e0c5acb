/*
 * Turns a list of dealer entries into rows of three text lines: the dealer name and two monthly
 * counts. getView inflates the row layout only when no recycled view is given. It then caches the
 * three TextViews in a Holder stored as the view's tag and fills them from the entry at that
 * position. The list reference is held as given, so changes to it appear after
 * notifyDataSetChanged.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

/**
 * 员工管理的车商列表（CarDealerManageActivity 和 CarDealerStaffManageActivity 共用）
 */
public class CarDealerManageListAdapter extends BaseAdapter {
    private Context context;
    private List<CarDealerManageBean.ResultBean.ManagerBusinessDataBean> resultBean;

    public CarDealerManageListAdapter(Context context, List<CarDealerManageBean.ResultBean.ManagerBusinessDataBean> resultBean) {
        this.context = context;
        this.resultBean = resultBean;
    }

    @Override
    public int getCount() {
        // The list must be non-null, even if it is empty, since its size is read directly.
        return resultBean.size();
    }

    @Override
    public Object getItem(int position) {
        return resultBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder _holder;
        if (convertView == null) {
            _holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cardealermanagelist,
                    null);

            _holder.tv_cardealermanage_name = (TextView) convertView.findViewById(R.id.tv_cardealermanage_name);
            _holder.tv_cardealermanage_dindan = (TextView) convertView.findViewById(R.id.tv_cardealermanage_dindan);
            _holder.tv_cardealermanage_jinjian = (TextView) convertView.findViewById(R.id.tv_cardealermanage_jinjian);
            // Storing the Holder as the view's tag lets the else branch skip the findViewById
            // lookups when the view is reused.
            convertView.setTag(_holder);
        } else {
            _holder = (Holder) convertView.getTag();
        }

        // Values are joined into the labels as returned, so a null from a getter shows as the text
        // "null".
        _holder.tv_cardealermanage_name.setText("车商名称：" + resultBean.get(position).getBussiness_name());
        _holder.tv_cardealermanage_dindan.setText("本月进件量：" + resultBean.get(position).getOrdercount());
        _holder.tv_cardealermanage_jinjian.setText("本月订单量" + resultBean.get(position).getOrderpasscount());
        return convertView;
    }

    /**
     * Inner class holding the three row TextViews; there is one instance per inflated row.
     */
    class Holder {
        public TextView tv_cardealermanage_name;
        public TextView tv_cardealermanage_dindan;
        public TextView tv_cardealermanage_jinjian;
    }
}
