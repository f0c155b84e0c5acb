package cn.evtavik.android.modules.user.mvp.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.evtavik.android.R;

import java.util.List;

/**
 * Turns message details into list rows, showing each one's send time and text. It keeps the list
 * it was given rather than a copy, and the activity builds a new adapter for each reply instead of
 * changing this one.
 */
public class MessageListAdapter extends BaseAdapter {

    private List<MessageDaily.MessageDetail> messageDailyList;
    private Context context;
    public MessageListAdapter(Context context, List<MessageDaily.MessageDetail> messageDailyList) {
        this.messageDailyList=messageDailyList;
        this.context=context;
    }
    @Override
    public int getCount() {
        return messageDailyList.size();
    }

    @Override
    public Object getItem(int position) {
        return messageDailyList.get(position);
    }

    /**
     * Uses the row position as the id, so ids are not stable across different lists.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Inflates the row layout only when no view is being recycled, and stores the two TextViews in
     * a Holder tag. A recycled view then only has its text reset.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_message_item,null);
            holder.activity_message_name= (TextView) convertView.findViewById(R.id.activity_message_name);
            holder.activity_message_zhidaojia= (TextView) convertView.findViewById(R.id.activity_message_zhidaojia);
            convertView.setTag(holder);
        }else {
            holder= (Holder) convertView.getTag();
        }
        MessageDaily.MessageDetail messageDaily = messageDailyList.get(position);
        // activity_message_name shows the send time; activity_message_zhidaojia shows the message
        // body.
        holder.activity_message_name.setText(messageDaily.getMsg_send_time());
        holder.activity_message_zhidaojia.setText(messageDaily.getMessage());
        return convertView;
    }
    class Holder {
        public TextView activity_message_name;
        public TextView activity_message_zhidaojia;
    }
}
