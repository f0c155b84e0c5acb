package cn.evtavik.android.modules.orderlist.handcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;

import com.bumptech.glide.Glide;

import java.util.List;

/** 交车照片网格，最后一格为“添加” */
public class HandcarAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;

    public HandcarAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_image, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.item_credit_image);
        boolean add = position == list.size();
        convertView.findViewById(R.id.item_credit_add).setVisibility(add ? View.VISIBLE : View.GONE);
        if (add) {
            Glide.clear(image);
            image.setImageDrawable(null);
        } else {
            Glide.with(context).load(Config.peizhiurl + list.get(position)).into(image);
        }
        return convertView;
    }
}
