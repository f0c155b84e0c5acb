/*
 * Supplies rows for the employee ListView from a list of EmployeeinfoListBean.ResultBean, one row
 * per entry in list order. getView inflates the row layout only when no recycled view is given and
 * caches the row's seven TextViews in a Holder stored as the view's tag. On every call it fills
 * those views from the entry at the requested position. The list is kept by reference, so the
 * count and content follow the list the caller passed in.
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

public class EmployeeinfoListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept exactly as passed in; a null list would make getCount throw.
     */
    private List<EmployeeinfoListBean.ResultBean> resultBean;

    public EmployeeinfoListAdapter(Context context, List<EmployeeinfoListBean.ResultBean> resultBean) {
        this.context = context;
        this.resultBean = resultBean;
    }

    @Override
    public int getCount() {
        return resultBean.size();
    }

    @Override
    public Object getItem(int i) {
        return resultBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids only hold for the current list order.
        return i;
    }


    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        final Holder holder;
        if (convertView == null) {
            holder = new Holder();
            // Only a fresh row is inflated; recycled rows skip this and the seven findViewById
            // calls.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_employee_list_item, null);


            holder.activity_employee_info_list_item_name = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_name);
            holder.activity_employee_info_list_item_iphone = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_iphone);
            holder.activity_employee_info_list_item_bumen = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_bumen);
            holder.activity_employee_info_list_item_zhiwei = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_zhiwei);
            holder.activity_employee_info_list_item_yuexiaoliang = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_yuexiaoliang);
            holder.activity_employee_info_list_item_zongxiaoliang = (TextView) convertView.findViewById(R.id.activity_employee_info_list_item_zongxiaoliang);
            holder.tv_employee_info_list_item_glcs = (TextView) convertView.findViewById(R.id.tv_employee_info_list_item_glcs);
            // Storing the Holder as the tag is what lets the else branch reuse the lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        // Runs for new and recycled rows alike, so a reused row never keeps an earlier entry's
        // text.
        holder.activity_employee_info_list_item_name.setText(resultBean.get(i).getManager_name());
        holder.activity_employee_info_list_item_iphone.setText(resultBean.get(i).getPhone_number());
        holder.activity_employee_info_list_item_bumen.setText(resultBean.get(i).getDepartment());
        holder.activity_employee_info_list_item_zhiwei.setText(resultBean.get(i).getJob());
        holder.activity_employee_info_list_item_yuexiaoliang.setText(resultBean.get(i).getCountmonth());
        holder.activity_employee_info_list_item_zongxiaoliang.setText(resultBean.get(i).getCountall());
        holder.tv_employee_info_list_item_glcs.setText(resultBean.get(i).getCountunderClass());


        return convertView;
    }


    /**
     * Per-row cache of the seven TextViews, so getView looks them up only once for each inflated
     * row.
     */
    class Holder {
        public TextView activity_employee_info_list_item_name;
        public TextView activity_employee_info_list_item_iphone;
        public TextView activity_employee_info_list_item_bumen;
        public TextView activity_employee_info_list_item_zhiwei;
        public TextView activity_employee_info_list_item_yuexiaoliang;
        public TextView activity_employee_info_list_item_zongxiaoliang;
        public TextView tv_employee_info_list_item_glcs;

    }
}
