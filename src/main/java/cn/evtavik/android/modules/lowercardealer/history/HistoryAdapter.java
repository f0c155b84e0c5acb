/*
 * Renders a list of HistoryDaily month entries as rows with month, total, pass, volume and
 * complete values shown as plain text. Rows are recycled through a Holder kept in each row's tag,
 * so the five labels are looked up only when a row is first inflated.
 */
package cn.evtavik.android.modules.lowercardealer.history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.evtavik.android.R;
import cn.evtavik.android.swipemenulistview.DINCond_Bold_TextView;

import java.util.List;

public class HistoryAdapter extends BaseAdapter {
    /**
     * Held by reference; the activity always passes a non-null list, possibly empty.
     */
    private List<HistoryDaily> historyDailyList;
    private Context context;

    public HistoryAdapter(Context context, List<HistoryDaily> historyDailyList) {
        this.historyDailyList = historyDailyList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // An empty list gives 0, leaving that year's section with no rows.
        return historyDailyList.size();
    }

    @Override
    public Object getItem(int position) {
        return historyDailyList.get(position);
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
            // Inflated without a parent, only when no recycled row is offered.
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_lower_histroy_item, null);

            holder.activty_history_list_month = (DINCond_Bold_TextView) convertView.findViewById(R.id.activty_history_list_month);
            holder.activty_history_list_jinjian_liang = (DINCond_Bold_TextView) convertView.findViewById(R.id.activty_history_list_jinjian_liang);
            holder.activty_history_list_tongguo_liang = (DINCond_Bold_TextView) convertView.findViewById(R.id.activty_history_list_tongguo_liang);
            holder.activty_history_list_jujue_liang = (DINCond_Bold_TextView) convertView.findViewById(R.id.activty_history_list_jujue_liang);
            holder.activty_history_list_jiaoche_liang = (DINCond_Bold_TextView) convertView.findViewById(R.id.activty_history_list_jiaoche_liang);

            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();
        }


        // Values are already strings, so they are set as given with no unit suffix, unlike the
        // summary labels in HistoryActivity.
        HistoryDaily historyDaily = historyDailyList.get(position);


        // The month is the key text left after its year prefix, such as "03" (a year after 2019
        // keeps it, such as "2020-05"), not a parsed number.
        holder.activty_history_list_month.setText(historyDaily.getMonth());

        holder.activty_history_list_jinjian_liang.setText(historyDaily.getTotal());

        holder.activty_history_list_tongguo_liang.setText(historyDaily.getPass());

        holder.activty_history_list_jujue_liang.setText(historyDaily.getVolume());

        holder.activty_history_list_jiaoche_liang.setText(historyDaily.getComplete());

        return convertView;
    }


    /**
     * Cache of one row's labels, created once per inflated row.
     */
    class Holder {

        public DINCond_Bold_TextView activty_history_list_month;

        public DINCond_Bold_TextView activty_history_list_jinjian_liang;

        public DINCond_Bold_TextView activty_history_list_tongguo_liang;

        public DINCond_Bold_TextView activty_history_list_jujue_liang;

        public DINCond_Bold_TextView activty_history_list_jiaoche_liang;


        public DINCond_Bold_TextView activty_history_list_year;

    }

}
