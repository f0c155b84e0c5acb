/*
 * Fetches home screen data over the network for a HomeContract.View. getBannerData posts a type
 * "1" request for the banner list and hands the parsed HomeDaily to the view. getgooddata requests
 * the home list for the stored bid and is_business values and passes the raw JSON text on. Both
 * calls return at once, and results reach the view later through the Volley listeners; error
 * responses are not forwarded to it.
 */
package cn.evtavik.android.modules.home;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {
    private final String TAG = "HomePresenter";
    private HomeContract.View homcontract;

    public HomePresenter(HomeContract.View homcontract) {
        this.homcontract = homcontract;

    }

    @Override
    public void getBannerData() {
        try {
            //创建一个JSON对象
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "1");
            //发起请求
            CustomApplication.setRequest(Config.lunbolist, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    Log.i(TAG, "onResponse: " + response.toString());
                    try {
                        //将网络获取的数据进行json解析获取里面的值
                        HomeDaily homeDaily = JsonUtils.deserialize(response.toString(), HomeDaily.class);
                        homcontract.getBannerSuccessed(homeDaily);
                        //将获取的数据回调进行activity控件赋值
                    } catch (Exception e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getgooddata() {
        try {
            // Both values default to 0 when nothing is stored, which gives a query ending in
            // ?bid=0&is_business=0.
            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            // The body is null and the parameters travel in the query string instead.
            CustomApplication.setRequest(Config.gethomelist + "?bid=" + bid + "&is_business=" + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response", response.toString());
                    // The view receives the unparsed response text and parses it itself.
                    homcontract.getgooddataSuccessed(response.toString());//接口内容数据赋值
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                }
            });


        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }

    }
}
