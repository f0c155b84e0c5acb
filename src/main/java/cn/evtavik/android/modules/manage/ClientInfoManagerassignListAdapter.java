/*
 * Draws one row per manager entry, showing name, department, job and a selection icon. The
 * activity passes the selected position to setChecked and then asks for a redraw. getView shows
 * the selected drawable only on the row at that position and the normal drawable on every other
 * row. Rows are recycled through a Holder kept in each view's tag, so child views are looked up
 * only when a row is first inflated.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

public class ClientInfoManagerassignListAdapter extends BaseAdapter {
    private List<ClientInfoManagerassignBean.ResultBean> orderList;
    private Context context;
    private static final String TAG = "ClientInfoManagerassignListAdapter";
    /**
     * Starts at -1, so no row draws with the selected icon until setChecked is called.
     */
    private  int checked = -1;
    private String asd= "1";


    public ClientInfoManagerassignListAdapter(Context context, List<ClientInfoManagerassignBean.ResultBean> orders) {
        this.orderList = orders;
        this.context = context;

    }
    /**
     * Only stores the position. The caller must notify the adapter before the icons change.
     */
    public void setChecked(int checked) {
        this.checked = checked;
    }

    @Override
    public int getCount() {
        // Assumes a non-null list. The activity builds this adapter only when the parsed result is
        // not null.
        return orderList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position, so it changes if the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        Holder holder;
        // A recycled view already carries its Holder in the tag, so inflation and findViewById
        // happen only for new rows.
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.activity_clientinfomanagerassign_item, null);
            holder.tv_clientinfomanagerassign_name = (TextView) view.findViewById(R.id.tv_clientinfomanagerassign_name);
            holder.tv_clientinfomanagerassign_department = (TextView) view.findViewById(R.id.tv_clientinfomanagerassign_department);
            holder.im_clientinfomanagerassign = (ImageView) view.findViewById(R.id.im_clientinfomanagerassign);
            holder.tv_clientinfomanagerassign_job = (TextView)view.findViewById(R.id.tv_clientinfomanagerassign_job);

            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        Log.i(TAG, "position: "+position);

        // Both branches set an image, so a recycled row never keeps the icon from its previous
        // position.
        if (checked == position){
            holder.im_clientinfomanagerassign.setImageResource(R.drawable.clientinfomanagerassign_s);
        }else {
            holder.im_clientinfomanagerassign.setImageResource(R.drawable.clientinfomanagerassign_n);
        }

        holder.tv_clientinfomanagerassign_name.setText(orderList.get(position).getManager_name());
        // Prefixes the department with a fixed label, and the next line does the same for the job,
        // so a null value shows as the label followed by "null".
        holder.tv_clientinfomanagerassign_department.setText("部门 ："+orderList.get(position).getDepartment());
        holder.tv_clientinfomanagerassign_job.setText("职位 ："+orderList.get(position).getJob());

        return view;
    }

    class Holder {
        public TextView tv_clientinfomanagerassign_name,
                        tv_clientinfomanagerassign_department,
                tv_clientinfomanagerassign_job;
        public ImageView im_clientinfomanagerassign;

    }

}
