/*
 * Feeds a ListView with one row per follow-up comment of a client, filling five text lines and up
 * to three thumbnail images. getView reuses recycled rows through a Holder stored in the view tag.
 * For each row it collects the accessory names that are not "0" into a list and loads those images
 * with Glide from Config.peizhiurl plus the name. It then attaches click listeners that open
 * PhotoBrowserActivity with that list and the index of the tapped image. The list passed in is
 * stored by reference, so later changes the caller makes to it show up in the rows.
 */
package cn.evtavik.android.modules.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class ClientInfoFollowListAdapter extends BaseAdapter {
    private static final String TAG = "ClientInfoFollowListAdapter";
    /**
     * Backing data for every row; getCount, getItem and getView index into it directly, so row
     * positions equal list indices.
     */
    private List<ClientInfoBean.ResultBean.CommentDataBean> orderList;
    /**
     * Used to inflate rows, to scope Glide loads and to start the photo browser.
     */
    private Context context;

    public ClientInfoFollowListAdapter(Context context, List<ClientInfoBean.ResultBean.CommentDataBean> orderList) {
        this.orderList = orderList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return orderList.size();
    }

    @Override
    public Object getItem(int i) {
        return orderList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Returns the position as the id, so an id names the same item only while the list order
        // is unchanged.
        return i;
    }

    @SuppressLint("LongLogTag")
    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {
        final Holder holder;
        // Only a freshly inflated row looks up its child views; the Holder is stored in the tag so
        // recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder = new Holder();
            // Inflated with a null parent, so the row is not attached here; the ListView adds it
            // after getView returns.
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_clientinfo_follow_item, null);

            holder.tv_followitem_next_follow_time = (TextView) convertView.findViewById(R.id.tv_followitem_next_follow_time);
            holder.tv_followitem_follow_time = (TextView) convertView.findViewById(R.id.tv_followitem_follow_time);
            holder.tv_followitem_next_follow_type = (TextView) convertView.findViewById(R.id.tv_followitem_next_follow_type);
            holder.tv_followitem_next_intention_carinfo = (TextView) convertView.findViewById(R.id.tv_followitem_next_intention_carinfo);
            holder.tv_followitem_next_comment = (TextView) convertView.findViewById(R.id.tv_followitem_next_comment);
            holder.ll_followitem_images = (LinearLayout) convertView.findViewById(R.id.ll_followitem_images);
            holder.im_followitem_image1 = (ImageView) convertView.findViewById(R.id.im_followitem_image1);
            holder.im_followitem_image2 = (ImageView) convertView.findViewById(R.id.im_followitem_image2);
            holder.im_followitem_image3 = (ImageView) convertView.findViewById(R.id.im_followitem_image3);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // Every text is rewritten on each call because a recycled row still shows the previous
        // row's values; each line is a fixed Chinese label followed by the bean's value.
        holder.tv_followitem_next_follow_time.setText("下次跟进提醒：" + orderList.get(i).getNext_follow_time());
        holder.tv_followitem_follow_time.setText("跟进时间：" + orderList.get(i).getFollow_time() + "(沟通时长" + orderList.get(i).getTime_length() + ")");
        holder.tv_followitem_next_follow_type.setText("跟进方式：" + orderList.get(i).getFollow_type() + "(等级 " + orderList.get(i).getPre_level() + " 到 " + orderList.get(i).getAfter_level() + ")");
        holder.tv_followitem_next_intention_carinfo.setText("意向车型：" + orderList.get(i).getIntention_carinfo());
        holder.tv_followitem_next_comment.setText("跟进记录：" + orderList.get(i).getComment());
        // Logs the full image address for each of the three slots of this row, including slots
        // whose value is "0".
        Log.i(TAG, "Glide: Accessory1   " + i + "    " +  Config.peizhiurl + orderList.get(i).getAccessory1());
        Log.i(TAG, "Glide: Accessory2   " + i + "    " +  Config.peizhiurl + orderList.get(i).getAccessory2());
        Log.i(TAG, "Glide: Accessory3   " + i + "    " +  Config.peizhiurl + orderList.get(i).getAccessory3());

        // An accessory value of "0" means no image is attached
        final List<String> imgUrl = new ArrayList<>();
        // The image strip is collapsed with GONE only when all three slots are "0"; a single image
        // keeps it VISIBLE, and both branches are needed because a recycled row may carry either
        // state.
        if (orderList.get(i).getAccessory1().equals("0")&&orderList.get(i).getAccessory2().equals("0")&&orderList.get(i).getAccessory3().equals("0")){
            holder.ll_followitem_images.setVisibility(View.GONE);
        }else {
            holder.ll_followitem_images.setVisibility(View.VISIBLE);
        }
        // Slots are handled in the order 1, 2, 3, and each adds its name to imgUrl only when
        // present, so imgUrl lists the shown images in slot order; an empty slot is made INVISIBLE
        // rather than GONE, so the remaining thumbnails keep their places.
        if (!orderList.get(i).getAccessory1().equals("0")){
            Glide.with(context).load(Config.peizhiurl + orderList.get(i).getAccessory1())
                    .centerCrop()
                    .into(holder.im_followitem_image1);
            // Stores the bare name without the Config.peizhiurl prefix, so the photo browser
            // receives names, not full addresses.
            imgUrl.add(orderList.get(i).getAccessory1());
            holder.im_followitem_image1.setVisibility(View.VISIBLE);
        }else {
            holder.im_followitem_image1.setVisibility(View.INVISIBLE);
        }
        if (!orderList.get(i).getAccessory2().equals("0")){
            Glide.with(context).load(Config.peizhiurl + orderList.get(i).getAccessory2())
                    .centerCrop()
                    .into(holder.im_followitem_image2);
            imgUrl.add(orderList.get(i).getAccessory2());
            holder.im_followitem_image2.setVisibility(View.VISIBLE);
        }else {
            holder.im_followitem_image2.setVisibility(View.INVISIBLE);
        }
        if (!orderList.get(i).getAccessory3().equals("0")){
            Glide.with(context).load(Config.peizhiurl +orderList.get(i).getAccessory3())
                    .centerCrop()
                    .into(holder.im_followitem_image3);
            imgUrl.add(orderList.get(i).getAccessory3());
            holder.im_followitem_image3.setVisibility(View.VISIBLE);
        }else {
            holder.im_followitem_image3.setVisibility(View.INVISIBLE);
        }
        // Listeners are set again on every call so that a recycled row's images capture this row's
        // imgUrl and position, not an earlier row's.
        holder.im_followitem_image1.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoBrowserActivity.class);
                // When the first slot is present it is always first in imgUrl, so index 0 is fixed
                // here.
                intent.putExtra("position", 0);
                // The cast holds because imgUrl was created as an ArrayList above.
                intent.putStringArrayListExtra("infoList", (ArrayList<String>) imgUrl);
                context.startActivity(intent);
            }
        });
        holder.im_followitem_image2.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoBrowserActivity.class);
                // Looks up the tapped image's index in imgUrl: with slot 1 "0", slot 2 "a.jpg" and
                // slot 3 "b.jpg", imgUrl is [a.jpg, b.jpg], so this gives 0 and the third slot's
                // listener gives 1.
                intent.putExtra("position", imgUrl.indexOf(orderList.get(i).getAccessory2()));
                intent.putStringArrayListExtra("infoList", (ArrayList<String>) imgUrl);
                context.startActivity(intent);
            }
        });
        holder.im_followitem_image3.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PhotoBrowserActivity.class);
                intent.putExtra("position", imgUrl.indexOf(orderList.get(i).getAccessory3()));
                intent.putStringArrayListExtra("infoList", (ArrayList<String>) imgUrl);
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    /**
     * Caches one row's child views, one field per view, so rebinding a recycled row needs no
     * lookups.
     */
    class Holder {
        public TextView tv_followitem_next_follow_time;
        public TextView tv_followitem_follow_time;
        public TextView tv_followitem_next_follow_type;
        public TextView tv_followitem_next_intention_carinfo;
        public TextView tv_followitem_next_comment;
        public LinearLayout ll_followitem_images;
        public ImageView im_followitem_image1;
        public ImageView im_followitem_image2;
        public ImageView im_followitem_image3;

    }
}
