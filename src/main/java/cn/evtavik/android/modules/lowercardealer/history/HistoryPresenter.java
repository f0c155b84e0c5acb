/*
 * Fetches a dealer's history figures for the history view and hands each reply back to it as raw
 * JSON text. Each call reads is_business from SPUtils, adds it and a bid to a Config endpoint, and
 * queues the request through CustomApplication.setRequest with a null body. The success callback
 * passes response.toString() to the matching view method without checking errorCode. Failures
 * never reach the view: a failed request for today's figures shows a toast, the detail's error
 * listener is empty, and exceptions thrown while building the request are only logged.
 */
package cn.evtavik.android.modules.lowercardealer.history;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HistoryPresenter  extends BasePresenter implements HistoryContract.Presenter{
    /**
     * Gets every reply from the network listeners, so it must still be set when a response comes
     * in.
     */
    private HistoryContract.View historycontract;
    public HistoryPresenter(HistoryContract.View historycontract){
        this.historycontract=historycontract;
    }
    /*历史金额*/
    @Override
    public void getHistroy_doday() {
        try {
              /*传身份的id*///bid
            int is_business = SPUtils.getIntValue("is_business", 0);
            // Uses the locally stored bid, so when nothing is stored the request goes out with
            // bid=0 and is_business=0.
            int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.gethomelist + "?bid=" + bid + "&is_business="
                    + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getHistroy_doday",response.toString());
                    historycontract.getHistroy_dodaySucess(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取今日数据失败");

                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void gethistorydetail(String bid) {
        try {

            /*传递过来的上属过来bid*/
            /*传身份的id*///bid
            int is_business = SPUtils.getIntValue("is_business", 0);
            // Unlike getHistroy_doday, the bid comes from the caller and is added to the URL
            // exactly as given.
            CustomApplication.setRequest(Config.gethistorysalesfigures + "?bid=" + bid + "&is_business="
                    + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("gethistorysalesfigures",response.toString());
                    historycontract.gethistorydetailSucess(response.toString());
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
}
