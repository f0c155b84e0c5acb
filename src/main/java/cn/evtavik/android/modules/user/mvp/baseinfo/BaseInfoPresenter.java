/*
 * Turns the base-info screen's fetch and save actions into JSON requests keyed by order id and
 * sends them through CustomApplication.setRequest. Each successful reply goes back to the view as
 * text for it to parse.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class BaseInfoPresenter extends BasePresenter implements BaseInfoContract.Presenter {

    /**
     * The view that receives every successful reply; it is set once in the constructor.
     */
    private BaseInfoContract.View baseinfoFrag;

    public BaseInfoPresenter(BaseInfoContract.View baseinfoFrag) {
        this.baseinfoFrag = baseinfoFrag;
    }

    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            // Config.getinfo selects the endpoint. response.toString() turns the reply object into
            // the text that getbaseinfoSuccessed expects.
            CustomApplication.setRequest(Config.getinfo, jsonObject, new Response.Listener() {

                @Override
                public void onResponse(Object response) {
                    baseinfoFrag.getbaseinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            // Any exception while building or queueing the request is only logged, so the view
            // gets no callback at all.
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void saveBaseInfo(String order_id, String marital_status, String children, String house_property, String address, String car_property, String employment, String company_property, String job, String working_life, String salary) {
        try {
            // Maps each argument to the server's field name; salary is sent as "income_situation".
            // With org.json, a null argument removes that key, so it is left out of the body
            // rather than sent as null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            jsonObject.put("marital_status", marital_status);
            jsonObject.put("children", children);
            jsonObject.put("house_property", house_property);
            jsonObject.put("address", address);
            jsonObject.put("car_property", car_property);
            jsonObject.put("employment", employment);
            jsonObject.put("company_property", company_property);
            jsonObject.put("job", job);
            jsonObject.put("working_life", working_life);
            jsonObject.put("income_situation", salary);

            CustomApplication.setRequest(Config.updateuserinfo, jsonObject, new Response.Listener() {

                @Override
                public void onResponse(Object response) {
                    baseinfoFrag.savebaseinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a failed save the user sees a "保存失败" (save failed) toast, and
                    // savebaseinfoSuccessed is not called.
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
