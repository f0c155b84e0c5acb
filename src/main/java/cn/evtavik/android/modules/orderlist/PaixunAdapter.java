/*
 * Shows an array of option strings as a single-choice list in which only the row at the selected
 * position displays its marker image. Callers pick the row with selectpos and must then refresh
 * the list, for example with notifyDataSetChanged, before the marker moves, since selectpos only
 * stores the index.
 */
package cn.evtavik.android.modules.orderlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtavik.android.R;

public class PaixunAdapter extends BaseAdapter {
    private String[] strlist;
    private Context context;
    /**
     * Starts at 0, so the first option shows as selected until selectpos is called; an index
     * outside the array marks no row.
     */
    private int selectpostion=0;
    public PaixunAdapter(Context context, String[] strlist) {
        this.strlist = strlist;
        this.context = context;
    }

    @Override
    public int getCount() {
        return strlist != null ? strlist.length : 0;
    }

    @Override
    public Object getItem(int position) {
        return strlist[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public void selectpos(int selectpostion){
        this.selectpostion=selectpostion;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {

            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_buy_pai_xun_item, null);
            holder.fragment_buy_pai_xun_text = (TextView) convertView.findViewById(R.id.fragment_buy_pai_xun_text);
            holder.fragment_buy_pai_xun_image = (ImageView) convertView.findViewById(R.id.fragment_buy_pai_xun_image);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();

        }
        // Visibility is set in both branches because a recycled row may still show the marker from
        // its previous position.
        if(selectpostion==position)
        {
            holder.fragment_buy_pai_xun_image.setVisibility(View.VISIBLE);
        }else {
            holder.fragment_buy_pai_xun_image.setVisibility(View.GONE);
        }
        String str = strlist[position];
        holder.fragment_buy_pai_xun_text.setText(str);
        return convertView;
    }

    class Holder {
        public TextView fragment_buy_pai_xun_text;

        public ImageView fragment_buy_pai_xun_image;
    }
}
