/*
 * Fetches four reports about lower-tier dealers from the server and hands each reply to the view
 * as a raw JSON string. Each public method reads bid and is_business from stored preferences and
 * appends them as query parameters to its own Config endpoint. It then passes the URL to
 * CustomApplication.setRequest with a success listener that calls the matching view method. The
 * view given to the constructor is the only shared state, and no method depends on another having
 * run first. The order and sales requests show a toast on failure, while the list and count
 * requests have empty error handlers.
 */
package cn.evtavik.android.modules.lowercardealer;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 下级车商分析界面
 */
public class LowerCarDealerPresenter extends BasePresenter implements LowerCarDealerContract.Presenter {

  /**
   * Target of every success callback; it is assigned once and never null-checked, so it must be
   * non-null when a reply arrives.
   */
  private LowerCarDealerContract.View lowercarcontract;
    public LowerCarDealerPresenter(LowerCarDealerContract.View lowercarcontract) {
        this.lowercarcontract=lowercarcontract;
    }
//下级订单列表
    @Override
    public void getgooddata() {
        try {
            // Both ids fall back to 0 when nothing is stored, so a fresh install builds a URL
            // ending in "?bid=0&is_business=0".
            int is_business = SPUtils.getIntValue("is_business",0);
            int bid = SPUtils.getIntValue("bid",0);
            String url = Config.getunderclassorderlist
                    + "?bid="+bid
                    +"&is_business="+is_business;
            // The listener forwards the whole JSON object as text, so parsing and checking the
            // reply are left to the view.
            CustomApplication.setRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    lowercarcontract.getgooddataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The application context is used because this presenter holds no Activity to
                    // show the toast from.
                    ToastUtil.show(CustomApplication.getContext(), "获取最新订单失败");
                }
            });
        }catch (Exception e){
            // Only logs, and the view gets no callback, so a screen waiting on this result is
            // never told the request was not sent.
            Log.i("Exception", e.toString());
        }
    }
//车商概况
    @Override
    public void getunderclasssalesfigures() {
        try {
            int is_business = SPUtils.getIntValue("is_business",0);
            int bid = SPUtils.getIntValue("bid",0);
            // Same query as the other three methods; only the endpoint and the view callback
            // differ.
            String url = Config.underclasssalesfigures
                    + "?bid="+bid
                    +"&is_business="+is_business;
            CustomApplication.setRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    // Forwards the sales figures reply to its own view method, separate from the
                    // order list reply.
                    lowercarcontract.getunderclasssalesfiguresSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取销售数据失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception", e.toString());
        }
    }
//下级列表
    @Override
    public void getunderbusinesslist() {
        try {
            int is_business = SPUtils.getIntValue("is_business",0);
            int bid = SPUtils.getIntValue("bid",0);
            String url = Config.underbusinesslist
                    + "?bid="+bid
                    +"&is_business="+is_business;
            CustomApplication.setRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    lowercarcontract.getunderbusinesslistSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // On failure nothing is reported, so the view keeps whatever list it last showed.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }catch (Exception e){
            Log.i("Exception", e.toString());
        }
    }
//查询所有车商数量
    @Override
    public void getallbusinesscount() {
        try {
            int is_business = SPUtils.getIntValue("is_business",0);
            int bid = SPUtils.getIntValue("bid",0);
            String url = Config.underclasscount
                    + "?bid="+bid
                    +"&is_business="+is_business;
            CustomApplication.setRequest(url, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    lowercarcontract.getallbusinesscountSucessed(response.toString());
                }
            }, new Response.ErrorListener() {
                // As with the dealer list, a failed count request leaves the view unchanged.
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }catch (Exception e){
            Log.i("Exception", e.toString());
        }
    }
}
