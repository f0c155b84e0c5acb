/*
 * Shows an array of option names as a single-choice list, each row with a left icon taken from a
 * parallel array of drawable ids and a marker image visible only on the selected row. selectpos
 * stores the chosen index without redrawing, so callers refresh the list afterwards. The icon
 * array must be at least as long as the name array, because getCount follows the names and getView
 * indexes the icons by the same position.
 */
package cn.evtavik.android.modules.orderlist;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.evtavik.android.R;

public class PingpaiAdapter extends BaseAdapter {
    private String[] strlist;
    private int[] pingpaiimageList;
    private Context context;
    /**
     * Default 0 makes the first row selected before any call to selectpos.
     */
    private int selectpostion=0;
    public PingpaiAdapter(Context context, String[] strlist,int[] pingpaiimageList) {
        this.strlist = strlist;
        this.context = context;
        this.pingpaiimageList=pingpaiimageList;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_buy_ping_pai_item, null);
            holder.fragment_buy_ping_pai_text = (TextView) convertView.findViewById(R.id.fragment_buy_ping_pai_text);
            holder.fragment_buy_ping_pai_image = (ImageView) convertView.findViewById(R.id.fragment_buy_ping_pai_image);
            convertView.setTag(holder);

        } else {
            holder = (Holder) convertView.getTag();

        }
        // Both branches set visibility so a recycled row does not keep the marker of an earlier
        // position.
        if(selectpostion==position)
        {
            holder.fragment_buy_ping_pai_image.setVisibility(View.VISIBLE);
        }else {
            holder.fragment_buy_ping_pai_image.setVisibility(View.GONE);
        }
        String str = strlist[position];
         holder.fragment_buy_ping_pai_text.setText(str);
        setnorightimage(holder.fragment_buy_ping_pai_text,pingpaiimageList[position]);
        return convertView;
    }
    /**
     * 加载图片
     *
     * @param view
     * @param res
     */
    private void setnorightimage(TextView view, int res) {
        Drawable drawable = context.getResources().getDrawable(res);
        // Bounds must be set because setCompoundDrawables draws a drawable only within bounds it
        // already has; the minimum width and height keep the image at its intrinsic size. Passing
        // it first with nulls puts it on the left and removes any other compound images.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        view.setCompoundDrawables(drawable, null, null, null);
    }

    class Holder {
        public TextView fragment_buy_ping_pai_text;

        public ImageView fragment_buy_ping_pai_image;
    }
}
