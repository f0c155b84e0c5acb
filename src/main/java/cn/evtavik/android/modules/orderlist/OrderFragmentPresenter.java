/*
 * Builds order-list requests for OrderFragment and relays each outcome to its View. Each of the
 * six methods reads the "is_business" and "bid" ints from SPUtils, defaulting to 0. It appends
 * them, the page and pagesize=10 as a query string to one of three Config endpoints. It hands
 * CustomApplication.setRequest a success listener that forwards response.toString() to the
 * matching View callback, and an error listener that only shows a toast. Methods pair up by
 * endpoint; within a pair, the first-page and load-more variants differ only in which callback
 * they call.
 */
package cn.evtavik.android.modules.orderlist;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class OrderFragmentPresenter extends BasePresenter implements OrderFragmentContract.Presenter {

    /**
     * The fragment given to the constructor; every success listener calls back into it.
     */
    private OrderFragmentContract.View buycontract;

    public OrderFragmentPresenter(OrderFragmentContract.View buycontract) {
        this.buycontract = buycontract;
    }


    /**
     * Requests tab 1 at Config.getorderlist. For example, bid 5, is_business 1 and page 2 produce
     * Config.getorderlist + "?bid=5&is_business=1&page=2&pagesize=10".
     */
    @Override
    public void getgooddata(int page) {
        try {
            // Values are read on every call, so a change saved in SPUtils applies to the next
            // request without rebuilding the presenter.
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getorderlist + "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getgooddataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // On an error the view is not called back, so the fragment's list stays as it was
                // before the request and only a toast appears.
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Same URL as getgooddata; its result goes to getmoregooddataSuccessed, which appends rather
     * than replaces.
     */
    @Override
    public void getmoredata(int page) {
        try {
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getorderlist+ "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getmoregooddataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Requests the rejected-orders endpoint, Config.getrejectorderlist, and reports to
     * getrejectSuccessed.
     */
    @Override
    public void getgetreject(int page) {
        try {
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getrejectorderlist + "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getrejectSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Same URL as getgetreject; its result goes to getmorerejectSuccessed.
     */
    @Override
    public void getmoregetreject(int page) {
        try {
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getrejectorderlist + "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getmorerejectSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Requests Config.getfinish_orderlist and reports to getfinishSuccessed.
     */
    @Override
    public void getfinish(int page) {
        try {
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getfinish_orderlist + "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getfinishSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }
    }

    /**
     * Same URL as getfinish; its result goes to getfinishMoreSuccessed, which appends the page to
     * the fragment's list.
     */
    @Override
    public void getfinishMore(int page) {
        try {
            int is_Business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            CustomApplication.setRequest(Config.getfinish_orderlist + "?bid=" + bid + "&is_business=" + is_Business + "&page=" + page + "&pagesize=10", null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    buycontract.getfinishMoreSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取订单失败，请稍后重试");
                }
            });

        } catch (Exception e) {

        }
    }
}
