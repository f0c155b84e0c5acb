/*
 * Drives the home screen: a banner carousel, a marquee of follow-up reminders, order count
 * summaries and a short list of recent orders. On creation and on each pull-to-refresh it asks
 * HomePresenter for banners and order data and sends its own reminder request through
 * CustomApplication.setRequest. Results come back through the HomeContract.View callbacks and the
 * Volley listeners, which fill the bound views. getBannerSuccessed starts a second request whose
 * invite entries are placed ahead of the stored banners, replacing the carousel adapter. Order
 * counts are also written to SPUtils, where they are cleared before every reload.
 */
package cn.evtavik.android.modules.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseFragment;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.modules.home.qrcode.QrCodeActivity;
import cn.evtavik.android.modules.invite.InviteListBean;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.orderlist.order.OrderActivity;
import cn.evtavik.android.pagerindicator.AutoLoopViewPager;
import cn.evtavik.android.pagerindicator.CirclePageIndicator;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.cjj.MaterialRefreshLayout;
import com.cjj.b;
import com.superluo.textbannerlibrary.TextBannerView;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.a.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseFragment implements HomeContract.View {

    private final String TAG = "HomeFragment";
    @BindView(R.id.fragment_home_autoLoop)
    AutoLoopViewPager fragment_home_autoLoop;
    /**
     * Null until a carousel with more than one page is built; onHiddenChanged checks it before
     * starting or stopping auto-scroll.
     */
    private HomeLocalAdapter adpGallery;
    /**
     * Set by getBannerSuccessed and read later when the invite response arrives, to append these
     * banners after the invite entries.
     */
    List<HomeDaily.Banner> bannerList;
    @BindView(R.id.fragment_home_indy)
    CirclePageIndicator fragment_home_indy;
    @BindView(R.id.fragment_home_order_list)
    HomeListForScallView fragment_home_order_list;
    /**
     * Created together with the fragment and given this view, so presenter results come back
     * through the HomeContract.View methods below.
     */
    HomePresenter homePresenter = new HomePresenter(this);
    @BindView(R.id.home_order_qr_code)
    TextView home_order_qr_code;
    @BindView(R.id.home_order_tijiao_kehu)
    TextView home_order_tijiao_kehu;


    @BindView(R.id.fragment_home_dailyOrderCount)
    TextView fragment_home_dailyOrderCount;
    @BindView(R.id.fragment_home_dailyUnderclassorderCount)
    TextView fragment_home_dailyUnderclassorderCount;
    @BindView(R.id.fragment_home_dailyCompletedOrderCount)
    TextView fragment_home_dailyCompletedOrderCount;
    @BindView(R.id.fragment_home_dailyUnderclassCompleteorderCount)
    TextView fragment_home_dailyUnderclassCompleteorderCount;
    @BindView(R.id.fragment_home_monthlyOrderCount)
    TextView fragment_home_monthlyOrderCount;
    @BindView(R.id.fragment_home_monthlyCompletedOrderCount)
    TextView fragment_home_monthlyCompletedOrderCount;
    @BindView(R.id.fragment_home_allOrderCount)
    TextView fragment_home_allOrderCount;
    @BindView(R.id.fragment_home_allCompleteCount)
    TextView fragment_home_allCompleteCount;


    @BindView(R.id.frament_home_refresh)
    MaterialRefreshLayout frament_home_refresh;
    /**
     * Holds at most three orders after getgooddataSuccessed trims it; the item click listener
     * indexes into this same list.
     */
    private List<HomeOrderDaily.Order> orderList = null;

    @BindView(R.id.slider1)
    FrameLayout slider1;
    @BindView(R.id.slider1_image)
    ImageView slider1_image;
    /**
     * Only set when exactly one banner comes back; the single-image click handler uses it to open
     * the banner link.
     */
    private HomeDaily.Banner banner = null;
    @BindView(R.id.tv_loop_info)
    TextBannerView tv_loop_info;
    @BindView(R.id.mv_multi_text)
    MarqueeView mv_multi_text;


    private List<String> textloopList;

    public HomeFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before anything touches the annotated fields, because initview and
        // the presenter callbacks write into them.
        ButterKnife.bind(this, view);
        initview();
        homePresenter.getBannerData();
        homePresenter.getgooddata();
        getRemindmsg();
        // Keeps the embedded order list from taking focus inside the refresh layout.
        fragment_home_order_list.setFocusable(false);

        frament_home_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        // Pull-to-refresh reloads the order data and reminders but not the banners; load-more
        // fetches nothing.
        frament_home_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                //刷新调用

                if (orderList != null) {
                    // Empties the shown rows right away so stale orders don't linger while the new
                    // request is in flight.
                    orderList.clear();
                    ((HomeOrderListAdapter) fragment_home_order_list.getAdapter()).notifyDataSetChanged();
                }

                initview();
                homePresenter.getgooddata();
                getRemindmsg();
                // The refresh indicator is not tied to request completion; e() is simply called on
                // the layout 1500 ms after the pull.
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        materialRefreshLayout.e();
                    }
                }, 1500);

            }

            @Override
            public void onfinish() {

            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                //加载更多
                materialRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // As with refresh, f() runs after a fixed 1500 ms delay with no request
                        // made.
                        materialRefreshLayout.f();
                    }
                }, 1500);

            }
        });

        return view;
    }

    private void getRemindmsg() {
        try {
            // Both values default to 0 when nothing is stored, so the query still sends them; for
            // bid 12 and is_business 1 the URL ends in "?bid=12&is_business=1".
            final int is_business = SPUtils.getIntValue("is_business", 0);
            final int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.remindmsg + "?bid=" + bid + "&is_business=" + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "getRemindmsg: " + response.toString());
                    getRemindmsgSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "getRemindmsg: " + error.toString());
                    // A failed request hides the reminder marquee instead of leaving an old list
                    // visible.
                    mv_multi_text.setVisibility(View.GONE);
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    private void getRemindmsgSuccessed(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // getInt throws when errorCode is missing, which the outer catch absorbs, leaving the
            // marquee as it was.
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ReminMsgBean reminMsgBean = JsonUtils.deserialize(result, ReminMsgBean.class);
                ReminMsgBean.ResultBean.NewAssignDataBean newAssignData = reminMsgBean.getResult().getNewAssignData();
                ReminMsgBean.ResultBean.PlanFollowDataBean planFollowData = reminMsgBean.getResult().getPlanFollowData();

                List<MultiTypeBean> datas = new ArrayList<>();

                // Each entry is created even when its data is absent, but it is only added to the
                // list when its data block is present, so the list holds zero, one or two items.
                MultiTypeBean newAssignBean = new MultiTypeBean();

                if (newAssignData != null) {
                    newAssignBean.title = "新客户";
                    newAssignBean.time = newAssignData.getNew_assign_time();
                    newAssignBean.info = Html.fromHtml("【您有<font color='red'>" + newAssignData.getCount() + "</font>条新客户线索】");
                    newAssignBean.mItemViewType = MultiTypeBean.ItemViewType.multiTextAndImage;
                    datas.add(newAssignBean);
                }

                MultiTypeBean planFollowBean = new MultiTypeBean();
                if (planFollowData != null) {
                    planFollowBean.title = "需跟进";
                    planFollowBean.time = planFollowData.getFormat_follow_time();
                    planFollowBean.info = Html.fromHtml("【您有<font color='red'>" + planFollowData.getCount() + "</font>条已到计划跟进时间线索");
                    planFollowBean.mItemViewType = MultiTypeBean.ItemViewType.multiTextAndImage;
                    datas.add(planFollowBean);
                }
                Log.i(TAG, "getRemindmsgSuccessed: datas " + datas.size());

                // With no reminders the marquee is hidden; any other count shows it.
                if (datas.size() == 0) {
                    mv_multi_text.setVisibility(View.GONE);
                } else {
                    mv_multi_text.setVisibility(View.VISIBLE);
                }
                // b() is called only when there are two or more items; a single item takes the a()
                // branch.
                if (datas.size() > 1) {
                    mv_multi_text.b();
                } else {
                    mv_multi_text.a();
                }


                c<MultiTypeBean> markqueeAdapter = new c<MultiTypeBean>(getActivity(), datas);
                markqueeAdapter.a(new MultiTextItemViewDelegate());
                markqueeAdapter.a(new c.a() {
                    @Override
                    public void onItemClick(int position, View view) {
                        Log.i(TAG, "onItemClick: position = " + position);
                        // Matches by object identity rather than position, because when
                        // new-assignment data is absent the follow-up entry sits at position 0.
                        if (datas.get(position) == newAssignBean) {
                            CustomApplication.isTextLoop = "分配时间";
                            MainActivity.sendhandlerMessage(2);
                        } else {
                            CustomApplication.isTextLoop = "计划跟进时间";
                            MainActivity.sendhandlerMessage(2);
                        }
                    }
                });
                mv_multi_text.setAdapter(markqueeAdapter);

            } else {
                mv_multi_text.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the cached daily counts so that nothing stale is read from SPUtils before setViewData
     * writes fresh ones.
     */
    private void initview() {
        SPUtils.setValue("dailyOrderCount", "");
        SPUtils.setValue("dailyUnderclassorderCount", "");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing runs unless a carousel adapter with at least one page exists; with zero or one
        // banner and no invite list, neither scrolling nor the order reload happens here.
        if (adpGallery != null && adpGallery.getCount() >= 1) {
            if (hidden) {
                fragment_home_autoLoop.stopAutoScroll();
            } else {
                fragment_home_autoLoop.startAutoScroll();
                initview();
                SPUtils.setValue("dailyOrderCount", "");
                SPUtils.setValue("dailyUnderclassorderCount", "");
                // Re-requests order data each time the fragment becomes visible, so the counts
                // reflect changes made on other screens.
                homePresenter.getgooddata();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume and pause reuse the visibility logic, so the carousel also stops while the
        // activity is in the background.
        onHiddenChanged(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        onHiddenChanged(true);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void getBannerData() {
        homePresenter.getBannerData();
    }

    @Override
    public void getBannerSuccessed(HomeDaily homeDaily) {
        // Fires the invite request before the banners are stored; its handler reads bannerList
        // only when its response arrives.
        getInviteActivity();
        if (homeDaily != null) {
            bannerList = homeDaily.getResult();
            // One banner is shown as a static image with click-through, and two or more go into
            // the auto-looping pager; an empty or null list changes nothing.
            if (bannerList != null && bannerList.size() == 1) {
                slider1.setVisibility(View.GONE);
                slider1_image.setVisibility(View.VISIBLE);
                banner = bannerList.get(0);
                if (banner != null) {
                    Glide.with(this).load(Config.peizhiurl+bannerList.get(0).getImage())
                            .centerCrop()
                            .into(slider1_image);
                }

            } else if (bannerList != null && bannerList.size() > 1) {
                slider1.setVisibility(View.VISIBLE);
                slider1_image.setVisibility(View.GONE);
                Log.i(TAG, "getBannerSuccessed: bannerList  " + bannerList.size());
                adpGallery = new HomeLocalAdapter(getActivity(), bannerList);

                fragment_home_autoLoop.setAdapter(adpGallery);
                fragment_home_autoLoop.setBoundaryCaching(true);
                // Slows the scroll animation by this factor while pages advance every 3000 ms.
                fragment_home_autoLoop.setAutoScrollDurationFactor(10);
                fragment_home_autoLoop.setInterval(3000);
                fragment_home_autoLoop.startAutoScroll();
                fragment_home_indy.setCentered(true);
                // The indicator is attached after the adapter is set so that it counts the new
                // pages.
                fragment_home_indy.setViewPager(fragment_home_autoLoop);
            }
        }
    }

    private void getInviteActivity() {
        try {
            // Errors are ignored here, leaving whatever carousel getBannerSuccessed already set
            // up.
            CustomApplication.setRequest(Config.invitelist, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    getInviteActivitySuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    private void getInviteActivitySuccessed(String result) {
        Log.i(TAG, "getInviteActivitySuccessed: result  " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                InviteListBean inviteListBean = JsonUtils.deserialize(result, InviteListBean.class);
                List<InviteListBean.ResultBean> inviteList = inviteListBean.getResult();
                // With an empty or missing invite list the carousel built from the banners stays
                // as it is.
                if (inviteList != null && inviteList.size() > 0) {
                    List<HomeDaily.Banner> newList = new ArrayList<>();
                    for (InviteListBean.ResultBean resultBean : inviteList) {
                        HomeDaily.Banner banner = new HomeDaily.Banner(
                                resultBean.getActivity_id(),
                                resultBean.getName(),
                                resultBean.getType(),
                                resultBean.getActivity_image(),
                                true
                        );
                        newList.add(banner);
                        Log.i(TAG, "getInviteActivitySuccessed: newList  " + newList.toString());
                    }
                    if (bannerList != null) {
                        // Invite entries come first: two invites and three banners give five
                        // pages, the invites at positions 0 and 1.
                        newList.addAll(bannerList);
                    }
                    // The pager is shown even when there was only one banner, because the invites
                    // raise the page count above one.
                    slider1.setVisibility(View.VISIBLE);
                    slider1_image.setVisibility(View.GONE);
                    adpGallery = new HomeLocalAdapter(getActivity(), newList);
                    fragment_home_autoLoop.setAdapter(adpGallery);
                    fragment_home_autoLoop.setBoundaryCaching(true);
                    fragment_home_autoLoop.setAutoScrollDurationFactor(10);
                    fragment_home_autoLoop.setInterval(3000);
                    fragment_home_autoLoop.startAutoScroll();
                    fragment_home_indy.setCentered(true);
                    fragment_home_indy.setViewPager(fragment_home_autoLoop);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void getgooddataSuccessed(String result) {
        // Any parse or view failure is swallowed by the empty catch below, so a bad response
        // leaves the previous data on screen.
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            String errorMessage;
            JSONObject json = null;
            // The result object may be absent, in which case a success code still updates nothing.
            if (jsonObject.has("result")) {
                json = jsonObject.getJSONObject("result");
            }

            if (errorCode == 0) {
                if (json != null) {
                    HomeOrderDaily homeOrderDaily = JsonUtils.deserialize(json.toString(), HomeOrderDaily.class);
                    if (homeOrderDaily != null) {
                        setViewData(homeOrderDaily);
                        orderList = homeOrderDaily.getDailyOrderlist();
                        if (orderList != null && orderList.size() >= 3) {
                            // subList returns a view of the first three orders; five orders become
                            // positions 0 to 2, and fewer than three are kept as they are.
                            orderList = orderList.subList(0, 3);
                        }
                        fragment_home_order_list.setAdapter(new HomeOrderListAdapter(getActivity(), orderList));
                        fragment_home_order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                                // The position refers to the trimmed list, which matches the rows
                                // the adapter was given.
                                intent.putExtra("orderid", orderList.get(position).getId());
                                intent.putExtra("statusid", orderList.get(position).getStatus());
                                startActivity(intent);
                            }
                        });
                    }
                }

            } else {
                // getString throws when errorMessage is missing, so no toast is shown and the
                // catch absorbs the failure.
                errorMessage = jsonObject.getString("errorMessage");
                ToastUtil.show(getActivity(), errorMessage);
            }
        } catch (Exception e) {

        }

    }


    @Override
    public void setViewData(HomeOrderDaily homeOrderDaily) {
        // Each count is shown with the suffix "件"; a count of 4 displays as "4件".
        fragment_home_dailyOrderCount.setText(homeOrderDaily.getDailyOrderCount() + "件");
        fragment_home_dailyUnderclassorderCount.setText(homeOrderDaily.getDailyUnderclassorderCount() + "件");
        fragment_home_dailyCompletedOrderCount.setText(homeOrderDaily.getDailyCompletedOrderCount() + "件");
        fragment_home_dailyUnderclassCompleteorderCount.setText(homeOrderDaily.getDailyUnderclassCompleteorderCount() + "件");

        fragment_home_monthlyOrderCount.setText(homeOrderDaily.getMonthlyOrderCount() + "件");
        fragment_home_monthlyCompletedOrderCount.setText(homeOrderDaily.getMonthlyCompletedOrderCount() + "件");
        fragment_home_allOrderCount.setText(homeOrderDaily.getAllOrderCount() + "件");
        fragment_home_allCompleteCount.setText(homeOrderDaily.getAllCompleteCount() + "件");

        // These two cached values are what initview and onHiddenChanged clear before each reload.
        SPUtils.setValue("dailyOrderCount", homeOrderDaily.getDailyOrderCount());
        SPUtils.setValue("dailyUnderclassorderCount", homeOrderDaily.getDailyCompletedOrderCount());
    }


    @OnClick({R.id.home_order_qr_code, R.id.home_order_tijiao_kehu, R.id.fragment_home_more_text, R.id.slider1_image})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.slider1_image:

                // Only the single-image banner is clickable here; carousel pages are not handled
                // by this method.
                if (banner != null) {
                    // Rejects an empty link and also the literal text "null", which can come from
                    // a serialized null value.
                    if (!TextUtils.isEmpty(banner.getHref()) && !"null".equals(banner.getHref()) && banner.getHref() != null) {
                        Intent intent = new Intent(getActivity(), HomeWebViewActivity.class);
                        intent.putExtra("linkurl", banner.getHref());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.home_order_qr_code:
                startActivity(new Intent(getActivity(), QrCodeActivity.class));
                break;
            case R.id.home_order_tijiao_kehu:
                startActivity(new Intent(getActivity(), OrderActivity.class));
                break;
            case R.id.fragment_home_more_text:
                // Leaves the tab switch to MainActivity by sending message 1, as the reminder
                // clicks do with message 2.
                MainActivity.sendhandlerMessage(1);
                break;
        }
    }


    @Override
    public void onDestroy() {
        Log.i(TAG, "onDestroy: ");
        super.onDestroy();
    }
}
