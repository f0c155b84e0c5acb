/*
 * Shows one subordinate car dealer's detail screen: header fields from an extra in the launching
 * Intent, today's order counts, and paged order lists loaded over the network. onCreate binds the
 * views, then initview stores the dealer extra in lowerCarDealer or managerBusinessDataBean. Only
 * after that can getorderlist and getxiaoshucount build their URLs from the stored bid.
 * getorderlist fills moreorderList with page one and derives a three-item summary list from it.
 * Pull-to-refresh repeats this with page reset to 1, while load-more increments page and
 * getordermorelist appends to moreorderList. Tab clicks switch between the order panel and the
 * vehicle panel, and load-more is on only for the order panel.
 */
package cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.modules.home.HomeOrderDaily;
import cn.evtavik.android.modules.lowercardealer.LowerCarDealerDaily;
import cn.evtavik.android.modules.lowercardealer.cardealer.CarDealerActivity;
import cn.evtavik.android.modules.lowercardealer.history.HistoryActivity;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.orderlist.OrderFragmentDaily;
import cn.evtavik.android.modules.orderlist.OrderListAdapter;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerManageBean;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.cjj.MaterialRefreshLayout;
import com.cjj.b;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 下属车商详情
 */

public class LowerCarDealerDetailActivity extends BaseActivity {
    @BindView(R.id.fragment_lowercar_detail_id)
    TextView fragment_lowercar_detail_id;
    @BindView(R.id.fragment_lowercar_detail_jinri_jin_count)
    TextView fragment_lowercar_detail_jinri_jin_count; //今日进件
    @BindView(R.id.fragment_lowercar_detail_jinri_pass_count)
    TextView fragment_lowercar_detail_jinri_pass_count; //今日过件
    @BindView(R.id.fragment_lowercar_detail_jinri_jujue_count)
    TextView fragment_lowercar_detail_jinri_jujue_count; //今日拒绝
    @BindView(R.id.fragment_lowercar_detail_jinri_jiaoche_count)
    TextView fragment_lowercar_detail_jinri_jiaoche_count; //今日已提车
    @BindView(R.id.fragment_lowercar_detail_name_one)
    TextView fragment_lowercar_detail_name_one;
    @BindView(R.id.fragment_lowercar_detail_shang_hu_name)
    TextView fragment_lowercar_detail_shang_hu_name;

    @BindView(R.id.top_title)
    TextView top_title;


    @BindView(R.id.activity_lower_car_dealer_list)
    HomeListForScallView activity_lower_car_dealer_list;

    @BindView(R.id.fragment_lowercar_detail_shang_hu_count)
    TextView fragment_lowercar_detail_shang_hu_count;

    @BindView(R.id.activity_lower_car_dealer_order_list)
    HomeListForScallView activity_lower_car_dealer_order_list;

    @BindView(R.id.activity_lowercar_detail_refresh)
    MaterialRefreshLayout activity_lowercar_detail_refresh;

    @BindView(R.id.activity_lower_dealer_list_text)
    TextView activity_lower_dealer_list_text;

    @BindView(R.id.activity_order_new_detail_repayinfo)
    TextView activity_order_new_detail_repayinfo; //新订单列表

    @BindView(R.id.activity_order_new_detail_carinfo)
    TextView activity_order_new_detail_carinfo;  //车辆信息

    @BindView(R.id.fragment_lowercar_detail_neworderlist_new_orderlist_le)
    LinearLayout fragment_lowercar_detail_neworderlist_new_orderlist_le; //订单详情界面

    @BindView(R.id.fragment_lowercar_new_detail_le)
    LinearLayout fragment_lowercar_new_detail_le;//车辆信息 详情界面

    @BindView(R.id.tv_lowercar_detail_employee)
    TextView tv_lowercar_detail_employee;   //维护员工


    private final String TAG = "LowerCarDealerDetailActivity";
    /**
     * Set from the "lowercar" extra. When present, its bid is used for every order request, and it
     * is the only source of the subordinate-dealer link bid.
     */
    private LowerCarDealerDaily.LowerCarDealer lowerCarDealer;
    /**
     * Set from the "managerBusiness" extra. Its bid is used for every request only when
     * lowerCarDealer is null.
     */
    private CarDealerManageBean.ResultBean.ManagerBusinessDataBean managerBusinessDataBean;
    /**
     * Page number sent with each order request. It is 1 at start and after a refresh, and it goes
     * up by one before each load-more, so the second load-more asks for page 3.
     */
    private int page = 1;

    /**
     * The full order list behind the order panel. getorderlist replaces it and getordermorelist
     * grows it in place; item clicks look orders up in it by position.
     */
    private List<OrderFragmentDaily.Orderlist> moreorderList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lower_car_dealer_detail);
        ButterKnife.bind(this);
        top_title.setText("商户详情");
        initview();

        // Must run after initview, because both requests read the bid from the fields initview
        // sets.
        getorderlist();

        getxiaoshucount();
    }

    private void initview() {
        activity_lower_car_dealer_list.setFocusable(false);
        activity_lower_car_dealer_order_list.setFocusable(false);

        Intent intent = getIntent();
        if (intent != null) {
            // A "lowercar" extra shows the subordinate-dealer link and fills the header. For
            // example, a dealer with four under-class entries shows "4家" as its shop count.
            LowerCarDealerDaily.LowerCarDealer lowercar = (LowerCarDealerDaily.LowerCarDealer) intent.getSerializableExtra("lowercar");
            if (lowercar != null) {
                activity_lower_dealer_list_text.setVisibility(View.VISIBLE);
                lowerCarDealer = (LowerCarDealerDaily.LowerCarDealer) intent.getSerializableExtra("lowercar");
                Log.i(TAG, "initview: lowerCarDealer   " + lowerCarDealer.toString());
                fragment_lowercar_detail_id.setText("车商ID: " + lowerCarDealer.getBid());
                fragment_lowercar_detail_name_one.setText("商户名称:" + lowerCarDealer.getBussiness_name());
                // The merchant name line comes from the locally stored "b_name" value, not from
                // the dealer object, and is empty when nothing is stored.
                fragment_lowercar_detail_shang_hu_name.setText(SPUtils.getStringValue("b_name", ""));
                fragment_lowercar_detail_shang_hu_count.setText(lowerCarDealer.getUnderbusinesslistunderclass().size() + "家");
                tv_lowercar_detail_employee.setText("维护员工：" + lowerCarDealer.getBusiness_maintenance_name());
            }

            // Checked after "lowercar", so if both extras are present this block overwrites the
            // header and hides the link again. lowerCarDealer stays set and still supplies the
            // bid.
            CarDealerManageBean.ResultBean.ManagerBusinessDataBean managerBusiness = (CarDealerManageBean.ResultBean.ManagerBusinessDataBean) intent.getSerializableExtra("managerBusiness");
            if (managerBusiness != null) {
                activity_lower_dealer_list_text.setVisibility(View.GONE);
                managerBusinessDataBean = (CarDealerManageBean.ResultBean.ManagerBusinessDataBean) intent.getSerializableExtra("managerBusiness");
                Log.i(TAG, "initview: managerBusinessDataBean   " + managerBusinessDataBean.toString());
                fragment_lowercar_detail_id.setText("车商ID: " + managerBusinessDataBean.getBid());
                fragment_lowercar_detail_name_one.setText("商户名称:" + managerBusinessDataBean.getBussiness_name());
                fragment_lowercar_detail_shang_hu_name.setText(SPUtils.getStringValue("b_name", ""));
                fragment_lowercar_detail_shang_hu_count.setText(managerBusinessDataBean.getUnderbusinesslistunderclass().size() + "家");
                tv_lowercar_detail_employee.setText("维护员工：" + managerBusinessDataBean.getBusiness_maintenance_name());
            }
        }
        // Load-more starts off. Only a click on the new-order tab turns it on, and the vehicle tab
        // turns it off again.
        activity_lowercar_detail_refresh.setLoadMore(false);
        //刷新控件
        activity_lowercar_detail_refresh.f();
        activity_lowercar_detail_refresh.setProgressColors(getResources().getIntArray(R.array.new_material_colors));
        activity_lowercar_detail_refresh.setMaterialRefreshListener(new b() {
            @Override
            public void onRefresh(final MaterialRefreshLayout materialRefreshLayout) {
                // A refresh restarts paging: page goes back to 1 and getorderlist rebuilds both
                // lists from scratch.
                page = 1;
                getorderlist();
                // The indicator is stopped on a fixed 1500 ms timer, not when the response
                // arrives, so a slower request can finish after the indicator has already stopped.
                materialRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        //结束刷新
                        materialRefreshLayout.e();
                    }
                }, 1500);
            }

            @Override
            public void onfinish() {
            }

            @Override
            public void onRefreshLoadMore(final MaterialRefreshLayout materialRefreshLayout) {
                // page goes up before the request, so the first load-more after page 1 asks for
                // page 2. It is never lowered back if that page fails or comes back empty.
                ++page;
                getordermorelist();
                materialRefreshLayout.postDelayed(new Runnable() {
                    public void run() {
                        //结束加载更多
                        materialRefreshLayout.f();
                    }

                }, 1500);
            }
        });


    }

    /**
     * Fetches one page of ten orders for the current dealer and rebuilds both the full order list
     * and the three-item summary list from it.
     */
    private void getorderlist() {
        String bid = "";
        // The stored lowerCarDealer takes priority; managerBusinessDataBean is used only when no
        // "lowercar" extra was given.
        if (lowerCarDealer != null) {
            bid = lowerCarDealer.getBid();
        } else {
            bid = managerBusinessDataBean.getBid();
        }
        /*传身份的id*///bid
        int is_business = SPUtils.getIntValue("is_business", 0);
        Log.i(TAG, "getorderlist: bid   " + bid);
        Log.i(TAG, "getorderlist: is_business   " + is_business);
        // For example, bid 123 on page 1 adds "?bid=123&is_business=1&page=1&pagesize=10" to
        // Config.getorderlist.
        CustomApplication.setRequest(Config.getorderlist + "?bid=" + bid + "&is_business=1"
                + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i(TAG, "onResponse: " + response.toString());
                try {
                    // errorCode 0 means success; any other code shows the server's errorMessage as
                    // a toast. Exceptions thrown while parsing or binding are caught and dropped
                    // silently.
                    int errorCode = response.getInt("errorCode");
                    if (errorCode == 0) {
                        OrderFragmentDaily orderlist = JsonUtils.deserialize(
                                response.toString(), OrderFragmentDaily.class);
                        // moreorderList takes the deserialized result list object itself, so later
                        // load-more pages are appended to this same list.
                        moreorderList = orderlist.getResult();
                        List<OrderFragmentDaily.Orderlist> toplist = moreorderList;
                        OrderListAdapter adapterorder = new OrderListAdapter(
                                LowerCarDealerDetailActivity.this, moreorderList);

                        activity_lower_car_dealer_order_list.setAdapter(adapterorder);
                        // The click handler holds this list object. getordermorelist appends to
                        // the same object and installs its own handler, so click positions stay in
                        // line with the adapter rows.
                        final List<OrderFragmentDaily.Orderlist> finalMoreorderList = moreorderList;
                        activity_lower_car_dealer_order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(LowerCarDealerDetailActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderid", finalMoreorderList.get(position).getId());
                                intent.putExtra("statusid", finalMoreorderList.get(position).getStatus());
                                startActivity(intent);
                            }
                        });

                        // the summary list shows at most the first three orders
                        if (toplist != null && toplist.size() >= 3) {
                            // Copying the sub-list into a new ArrayList keeps the summary separate
                            // from moreorderList, so later appends don't show up in it. With fewer
                            // than three orders, for example two, toplist is still the same list
                            // object as moreorderList.
                            toplist = new ArrayList<>(toplist.subList(0, 3));
                        }

                        // The summary list gets its own adapter and its own click handler, which
                        // indexes into toplist rather than moreorderList.
                        OrderListAdapter adaptertop = new OrderListAdapter(
                                LowerCarDealerDetailActivity.this, toplist);
                        activity_lower_car_dealer_list.setAdapter(adaptertop);
                        final List<OrderFragmentDaily.Orderlist> finalToplist = toplist;
                        activity_lower_car_dealer_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(LowerCarDealerDetailActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderid", finalToplist.get(position).getId());
                                intent.putExtra("statusid", finalToplist.get(position).getStatus());
                                startActivity(intent);
                            }
                        });

                    } else {
                        // The server's own message is shown as is, and both lists keep whatever
                        // they showed before.
                        String errorMessage = response.getString("errorMessage");
                        ToastUtil.show(LowerCarDealerDetailActivity.this, errorMessage);
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            // Network errors are ignored: the lists keep their previous content and no message is
            // shown.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /**
     * Fetches the page number held in page, appends its orders to moreorderList and rebinds the
     * full order list. The three-item summary is left unchanged.
     */
    private void getordermorelist() {
        String bid = "";
        if (lowerCarDealer != null) {
            bid = lowerCarDealer.getBid();
        } else {
            bid = managerBusinessDataBean.getBid();
        }
        /*传身份的id*///bid

        SPUtils.getIntValue("is_business", 0);
        // Same URL as getorderlist; only the page value differs.
        CustomApplication.setRequest(Config.getorderlist + "?bid=" + bid + "&is_business=1"
                + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    int errorCode = response.getInt("errorCode");
                    if (errorCode == 0) {
                        OrderFragmentDaily orderlist = JsonUtils.deserialize(
                                response.toString(), OrderFragmentDaily.class);
                        List<OrderFragmentDaily.Orderlist> result = orderlist.getResult();
                        // New orders are appended only when moreorderList already holds orders.
                        // When it is null or empty, the new page is not added and the adapter is
                        // rebuilt on the unchanged list.
                        if (moreorderList != null && moreorderList.size() > 0) {
                            for (OrderFragmentDaily.Orderlist order : result) {
                                moreorderList.add(order);
                            }
                        }
                        // A fresh adapter and click handler are installed over the grown list each
                        // time, instead of updating the old adapter.
                        OrderListAdapter adapterorder = new OrderListAdapter(
                                LowerCarDealerDetailActivity.this, moreorderList);
                        activity_lower_car_dealer_order_list.setAdapter(adapterorder);
                        final List<OrderFragmentDaily.Orderlist> finalMoreorderList = moreorderList;
                        activity_lower_car_dealer_order_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(LowerCarDealerDetailActivity.this, OrderDetailActivity.class);
                                intent.putExtra("orderid", finalMoreorderList.get(position).getId());
                                intent.putExtra("statusid", finalMoreorderList.get(position).getStatus());
                                startActivity(intent);
                            }
                        });


                    } else {
                        // Any nonzero errorCode is treated as the end of the data and shows the
                        // fixed no-more-orders toast. The server's errorMessage is read but not
                        // shown.
                        response.getString("errorMessage");
                        ToastUtil.show(LowerCarDealerDetailActivity.this, "没有更多订单");
                    }

                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    /*获取今日过单数和今日进单数*/
    private void getxiaoshucount() {

        try {

            /*传身份的id*///bid
            SPUtils.getIntValue("is_business", 0);
            // The bid is lowerCarDealer's, else managerBusinessDataBean's, as for the order lists.
            // Exceptions thrown while building or queuing the request are caught below and logged.
            CustomApplication.setRequest(Config.gethomelist + "?bid=" + (lowerCarDealer != null ? lowerCarDealer.getBid() : managerBusinessDataBean.getBid()) + "&is_business=1", null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                int errorCode = response.getInt("errorCode");

                                String errorMessage = null;
                                JSONObject result = null;

                                // "result" is optional: a successful reply without a "result"
                                // object leaves the four counts as they were.
                                if (response.has("result")) {
                                    result = response.getJSONObject("result");
                                }

                                if (errorCode == 0) {
                                    if (result != null){

                                        HomeOrderDaily homemsg = JsonUtils.deserialize(result.toString(), HomeOrderDaily.class);
                                        if (homemsg != null){

                                            // Each view gets its own getter; the rejected-count
                                            // view is filled from getDailyvolumeCount.
                                            fragment_lowercar_detail_jinri_jin_count.setText(homemsg.getDailyOrderCount()+"件");
                                            fragment_lowercar_detail_jinri_pass_count.setText(homemsg.getDailypassCount()+"件");
                                            fragment_lowercar_detail_jinri_jujue_count.setText(homemsg.getDailyvolumeCount()+"件");
                                            fragment_lowercar_detail_jinri_jiaoche_count.setText(homemsg.getDailyCompletedCount()+"件");

                                        }
                                    }

                                } else {
                                    // A nonzero errorCode shows the server's message and leaves
                                    // the counts unchanged.
                                    errorMessage = response.getString("errorMessage");
                                    ToastUtil.show(LowerCarDealerDetailActivity.this, errorMessage);
                                }

                            } catch (Exception e) {
                            }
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

    /**
     * One handler for the back button, the two tabs, the subordinate-dealer link and the history
     * link.
     */
    @OnClick({R.id.top_left,R.id.activity_lower_dealer_list_text, R.id.activity_order_new_detail_repayinfo, R.id.activity_order_new_detail_carinfo,R.id.activity_chakan_history_more})
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            //新订单
            case R.id.activity_order_new_detail_repayinfo:
                // The new-order tab highlights itself in #ffe839, greys out the other tab, shows
                // the order panel and turns load-more on, so paging works only while orders are
                // visible.
                activity_lowercar_detail_refresh.setLoadMore(true);
                activity_order_new_detail_repayinfo.setTextColor(Color.parseColor("#ffe839"));
                activity_order_new_detail_carinfo.setTextColor(Color.parseColor("#666666"));
                fragment_lowercar_detail_neworderlist_new_orderlist_le.setVisibility(View.VISIBLE);
                fragment_lowercar_new_detail_le.setVisibility(View.GONE);
                break;
            case R.id.activity_order_new_detail_carinfo:
                // The vehicle tab reverses the new-order tab's settings and turns load-more off.
                activity_lowercar_detail_refresh.setLoadMore(false);
                activity_order_new_detail_repayinfo.setTextColor(Color.parseColor("#666666"));
                activity_order_new_detail_carinfo.setTextColor(Color.parseColor("#ffe839"));
                fragment_lowercar_detail_neworderlist_new_orderlist_le.setVisibility(View.GONE);
                fragment_lowercar_new_detail_le.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_lower_dealer_list_text:
                Intent intent = new Intent(this, CarDealerActivity.class);
                // initview shows this link only when lowerCarDealer was set and hides it for a
                // managerBusiness dealer; its bid is passed on as "dealbid".
                intent.putExtra("dealbid", lowerCarDealer.getBid());
                startActivity(intent);
                break;
            case R.id.activity_chakan_history_more:
                Intent historyintent = new Intent(this, HistoryActivity.class);
                // hisbid is the bid of whichever dealer the screen shows; both counts are always sent.
                if (lowerCarDealer != null){
                    historyintent.putExtra("hisbid", lowerCarDealer.getBid());
                } else {
                    historyintent.putExtra("hisbid", managerBusinessDataBean.getBid());
                }
                // The counts are read back from the header text with the "件" suffix removed; for
                // example, "5件" becomes "5". Before getxiaoshucount has answered, the view's
                // current text is sent instead.
                historyintent.putExtra("dailyOrderCount",fragment_lowercar_detail_jinri_jin_count.getText().toString().trim().replace("件",""));
                // dailyUnderclassorderCount is filled from the today's-picked-up count view, not
                // from a separate under-class figure.
                historyintent.putExtra("dailyUnderclassorderCount",fragment_lowercar_detail_jinri_jiaoche_count.getText().toString().trim().replace("件",""));
                startActivity(historyintent);
                break;
        }
    }
}
