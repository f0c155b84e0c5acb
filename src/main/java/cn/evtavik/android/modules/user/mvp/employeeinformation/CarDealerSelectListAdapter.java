/*
 * Feeds business names to a ListView, one row per ResultBean in the list it is given. Rows are
 * inflated once and reused through a Holder kept in the view's tag, and each call to getView
 * refills the row's name.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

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

public class CarDealerSelectListAdapter extends BaseAdapter {
    private final String TAG = CarDealerSelectListAdapter.class.getSimpleName();
    private Context context;
    private List<CarDealerSelectBean.ResultBean> resultBean;

    /**
     * setChecked stores this flag and a position; getView writes the flag to the log but draws
     * rows the same way either way.
     */
    private boolean isChecked = false;
    private int wPosition = 0;

    public CarDealerSelectListAdapter(Context context, List<CarDealerSelectBean.ResultBean> resultBean) {
        this.context = context;
        // The caller's list is stored by reference, so changes to it show up after the ListView
        // next calls getCount or getView.
        this.resultBean = resultBean;
    }


    public void setChecked(boolean b, int position) {
        isChecked = b;
        wPosition = position;
    }


    @Override
    public int getCount() {
        return resultBean.size();
    }

    @Override
    public Object getItem(int position) {
        return resultBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so ids are only stable while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new row is inflated only when there is no recycled view; the holder goes into the tag
        // so reused rows skip findViewById.
        if(convertView == null){
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cardealerselectlist,null);
            holder.tv_cardealer_select_name = (TextView)convertView.findViewById(R.id.tv_cardealer_select_name);
            holder.im_cardealer_select_bg = (ImageView)convertView.findViewById(R.id.im_cardealer_select_bg);
            convertView.setTag(holder);
        }else{
            holder = (Holder)convertView.getTag();
        }
        Log.i(TAG, "getView: "+isChecked);
        // The name is set on every call because a recycled row still shows the previous item's
        // name.
        holder.tv_cardealer_select_name.setText(resultBean.get(position).getBussiness_name());
        return convertView;
    }

    /**
     * Caches a row's child views; one instance is created per inflated row.
     */
    class Holder {
        public TextView tv_cardealer_select_name;
        public ImageView im_cardealer_select_bg;
    }
}
