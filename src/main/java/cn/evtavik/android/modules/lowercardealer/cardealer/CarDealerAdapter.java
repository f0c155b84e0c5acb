/*
 * Turns a list of LowerCarDealer records into rows showing name, sub-dealer count, two order
 * counts with a unit suffix, and the maintaining employee. Rows are recycled: a Holder caching the
 * row's TextViews is stored as the view tag on first inflation and read back on reuse.
 */
package cn.evtavik.android.modules.lowercardealer.cardealer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.lowercardealer.LowerCarDealerDaily;

import java.util.List;

public class CarDealerAdapter extends BaseAdapter {

    /**
     * Held by reference; the activity builds a new adapter per response rather than changing this
     * list.
     */
    private List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist;

    private Context context;

    public CarDealerAdapter(Context context, List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist) {
        this.lowerCarDealerlist = lowerCarDealerlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows.
        if (lowerCarDealerlist != null) {
            return lowerCarDealerlist.size();
        } else {
            return 0;
        }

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
    public View getView(int position, View view, ViewGroup parent) {
        Holder holder;
        // convertView is null only when no row is offered for reuse; then the layout is inflated
        // and its five labels looked up once.
        if (view == null) {
            holder = new Holder();

            view = LayoutInflater.from(context).inflate(R.layout.activity_car_dealer_item, null);

            holder.activity_xiaji_cardealer_list_name = (TextView) view.findViewById(R.id.activity_xiaji_cardealer_list_name);
            holder.activity_xiaji_cardealer_list_count = (TextView) view.findViewById(R.id.activity_xiaji_cardealer_list_count);
            holder.activity_xiaji_cardealer_list_xiaji_count = (TextView) view.findViewById(R.id.activity_xiaji_cardealer_list_xiaji_count);
            holder.activity_xiaji_cardealer_list_jinjian = (TextView) view.findViewById(R.id.activity_xiaji_cardealer_list_jinjian);
            holder.tv_xiaji_cardealer_list_employee = (TextView) view.findViewById(R.id.tv_xiaji_cardealer_list_employee);

            // Storing the holder in the tag is what lets the else branch skip findViewById on
            // recycled rows.
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }


        LowerCarDealerDaily.LowerCarDealer lowerCarDealer = lowerCarDealerlist.get(position);


        if (lowerCarDealer != null) {
            List<LowerCarDealerDaily.Underbusinesslistunder> list = lowerCarDealer.getUnderbusinesslistunderclass();
            // The sub-dealer count is the size of the nested list; three nested entries show "3".
            holder.activity_xiaji_cardealer_list_xiaji_count.setText(list.size() + "");
        }


        // Appending "" converts the value to text, so a null name appears as the word null.
        holder.activity_xiaji_cardealer_list_name.setText(lowerCarDealer.getBussiness_name() + "");

        // Counts get a unit suffix; an orderpasscount of 12 shows as "12件".
        holder.activity_xiaji_cardealer_list_count.setText(lowerCarDealer.getOrderpasscount() + "件");
        holder.activity_xiaji_cardealer_list_jinjian.setText(lowerCarDealer.getOrdercount() + "件");
        holder.tv_xiaji_cardealer_list_employee.setText(lowerCarDealer.getBusiness_maintenance_name());


        return view;
    }

    /**
     * One per inflated row, kept as that row's tag.
     */
    class Holder {
        public TextView activity_xiaji_cardealer_list_name;
        public TextView activity_xiaji_cardealer_list_count;
        public TextView activity_xiaji_cardealer_list_xiaji_count;
        public TextView activity_xiaji_cardealer_list_jinjian;
        public TextView tv_xiaji_cardealer_list_employee;
    }
}
