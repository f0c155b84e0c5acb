/*
 * Turns a list of lower-tier dealers into ranked rows: the first three positions show medal images
 * and later ones a 1-based rank number. getView uses the view holder pattern. It inflates a row
 * only when no recycled view is offered, caches its five text views in a Holder through setTag,
 * and rebinds them for each position. The superior name column comes from the stored "b_name"
 * preference rather than from the dealer item, so it is the same on every row.
 */
package cn.evtavik.android.modules.lowercardealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.swipemenulistview.DINCond_Bold_TextView;
import cn.evtavik.android.utils.SPUtils;

import java.util.List;

/**
 * 下级车商排行列表
 */

public class LowerCarTopListAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so the caller must change this list and then refresh the
     * adapter; it must be non-null because getCount calls size() without a check.
     */
    private List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist;

    private Context context;


    public LowerCarTopListAdapter(Context context, List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist) {
        this.lowerCarDealerlist = lowerCarDealerlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return lowerCarDealerlist.size();
    }

    @Override
    public Object getItem(int position) {
        return lowerCarDealerlist.get(position);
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
            // Inflating with a null parent drops the root layout params of the item layout.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_lower_car_top_item, null);
            holder.fragment_lowercar_item_count = (DINCond_Bold_TextView) convertView.findViewById(R.id.fragment_lowercar_item_count);
            holder.fragment_lowercar_item_evtavik_name = (TextView) convertView.findViewById(R.id.fragment_lowercar_item_evtavik_name);
            holder.fragment_lowercar_item_shangji_name = (TextView) convertView.findViewById(R.id.fragment_lowercar_item_shangji_name);
            holder.fragment_lowercar_item_jinnjian_count = (TextView) convertView.findViewById(R.id.fragment_lowercar_item_jinnjian_count);
            holder.fragment_lowercar_item_employee = (TextView) convertView.findViewById(R.id.fragment_lowercar_item_employee);
            // Storing the holder lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        LowerCarDealerDaily.LowerCarDealer lowercar = lowerCarDealerlist.get(position);
        // Rank comes only from the list position, and no sorting happens here. Every branch sets
        // both the background and the text because a recycled row keeps its old state. For
        // example, a view last used for row 0 and reused at row 5 would keep the gold medal if
        // setBackgroundResource(0) were not called.
        if (position == 0) {
            holder.fragment_lowercar_item_count.setBackgroundResource(R.drawable.ic_icon_ranking_1);
            holder.fragment_lowercar_item_count.setText("");
        } else if (position == 1) {
            holder.fragment_lowercar_item_count.setBackgroundResource(R.drawable.ic_icon_ranking_2);
            holder.fragment_lowercar_item_count.setText("");
        } else if (position == 2) {
            holder.fragment_lowercar_item_count.setBackgroundResource(R.drawable.ic_icon_ranking_3);
            holder.fragment_lowercar_item_count.setText("");
        } else if (position > 2){
            // The position is 0-based, so position 3 shows "4".
            holder.fragment_lowercar_item_count.setText(""+(position+1));
            holder.fragment_lowercar_item_count.setBackgroundResource(0);
        }
        holder.fragment_lowercar_item_evtavik_name.setText(lowercar.getBussiness_name());
        // Reads the preference on every bind; it shows an empty string if "b_name" was never
        // stored.
        holder.fragment_lowercar_item_shangji_name.setText(SPUtils.getStringValue("b_name",""));
        // An order count of 12 shows as "12件".
        holder.fragment_lowercar_item_jinnjian_count.setText(lowercar.getOrdercount() + "件");
        holder.fragment_lowercar_item_employee.setText(lowercar.getBusiness_maintenance_name());
        return convertView;
    }

    /**
     * Caches the row views once per inflated row so that binding only sets values.
     */
    class Holder {
        public DINCond_Bold_TextView fragment_lowercar_item_count;
        public TextView fragment_lowercar_item_evtavik_name;
        public TextView fragment_lowercar_item_shangji_name;
        public TextView fragment_lowercar_item_jinnjian_count;
        public TextView fragment_lowercar_item_employee;
    }
}
