/*
 * Feeds a ViewPager banner carousel from a list of HomeDaily.Banner items. getCount sizes the
 * pager from that list. instantiateItem inflates one page per position, loads the banner image
 * from the configured base URL with Glide and attaches the page to the container, and destroyItem
 * detaches pages when the pager drops them. A tap on a page can open a web page, the invite
 * screen, or both, and an invite tap first reports the visit through sendIPaccess. The list passed
 * to the constructor is read directly, so the pager shows changes to it only after the adapter is
 * notified.
 */
package cn.evtavik.android.modules.home;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.invite.InviteOthersActivity;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONObject;

public class HomeLocalAdapter extends PagerAdapter {
    private final String TAG = "HomeLocalAdapter";
    private Context context;
    private List<HomeDaily.Banner> banners, upList;
    private int backimage[] = {R.drawable.icon_home_banner, R.drawable.icon_banner2};
    private int count = 100;
    private Queue<ImageView> views = new LinkedList<ImageView>();
    public HomeLocalAdapter(Context context, List<HomeDaily.Banner> banners) {
        this.context = context;
        this.banners = banners;
    }

    public void setList(List<HomeDaily.Banner> upList) {
        this.upList = upList;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of a NullPointerException, so the pager can be set
        // up before the banner data arrives.
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the inflated page view itself as the key
        // object.
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The page is inflated without a parent and is attached by the explicit container.addView
        // call further down.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_home_banner_list, null);
        try {
            ImageView imageView = view.findViewById(R.id.tv_dialog_home_banner_list);
            final HomeDaily.Banner banner = banners.get(position);

            // A null or empty image is turned into "", so Glide is given just the base URL instead
            // of one ending in the text "null".
            String image = banners.get(position).getImage(); //基础类型默认给他 ”“  而不是null
            if (image == null || image.equals("")) {
                image = "";
            }
            for (HomeDaily.Banner item : banners) {
                Log.i(TAG, "getInviteActivitySuccessed: i  " + item.toString());
            }
            Log.i(TAG, "bannersSize     " + banners.size());
            Log.i(TAG, "banners     " + banners.toString());
            Log.i(TAG, "position:   " + position);
            Log.i(TAG, "image: " + image);
            Log.i(TAG, "Glide: " + Config.peizhiurl + image);
            Log.i(TAG, " ==========================================");
            Glide.with(context).load(Config.peizhiurl + image).centerCrop().into(imageView);  //显示网络广告图
            // The page is added to the container here because PagerAdapter expects instantiateItem
            // to attach its own view.
            container.addView(view);
            //点击事件响应
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The href must be non-empty and must not be the literal text "null". The
                    // trailing null check is already covered by TextUtils.isEmpty.
                    if (!TextUtils.isEmpty(banner.getHref()) && !"null".equals(banner.getHref()) && banner.getHref() != null) {
                        Log.i(TAG, "onClick: banner活动" + banner.getHref());
                        Intent intent = new Intent(context, HomeWebViewActivity.class);
                        intent.putExtra("linkurl", banner.getHref());
                        context.startActivity(intent);
                    }
                    //邀请类活动：上报访问并打开邀请页
                    if (banner.getIsInvite() && banner.getType() != null && banner.getType().equals("1")) {
                        sendIPaccess(banner.getId());
                        Intent intent = new Intent(context, InviteOthersActivity.class);
                        intent.putExtra("activity_id", banners.get(position).getId());
                        context.startActivity(intent);

                    }
                }
            });
        } catch (Exception e) {

        }
        // The view is returned even when an exception was caught above, in which case it was never
        // added to the container.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page from the pager container. The object is the value that instantiateItem
        // returned for this position.
        try {
            ImageView view = (ImageView) object;
            views.add(view);
            container.removeView((View) object);
        } catch (Exception e) {

        }
    }

    /**
     * 发送统计
     */
    private void sendIPaccess(String activity_id) {
        // Posts a visit record for an invite banner with the activity id, the device IP, type 1
        // and the stored unique_code. The response and any error are only logged, so the tap opens
        // the invite screen whatever the outcome.
        String url = Config.peizhiurl + "/activity/getipaccess";
        try {
            //创建一个JSON对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activity_id", activity_id);
            jsonObject.put("IP", SPUtils.getIpAddressString());
            jsonObject.put("type", 1);
            jsonObject.put("unique_code", SPUtils.getStringValue("unique_code", ""));
            //发起请求
            CustomApplication.setRequest(url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "sendIPaccess    onResponse: " + response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    Log.i(TAG, "sendIPaccess    onErrorResponse: " + volleyError.toString());
                }
            });
        } catch (Exception e) {
            Log.i("sendIPaccess Exception", e.toString());
        }

    }
}
