/*
 * Sends a car-handover confirmation to the server and fetches existing car details for an order,
 * passing each successful response to the view as a raw JSON string. getOrderInfo packs seventeen
 * string fields into a JSON body for Config.transferconfirm. getConfirmInfo appends the order id
 * to Config.carinfo and sends no body. Both go through CustomApplication.setRequest, and the view
 * callbacks run from the Volley listeners.
 */
package cn.evtavik.android.modules.orderlist.confirmcar;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ConfirmCarPresenter extends BasePresenter implements ComfirmCarContract.Presenter {
    /**
     * The view that receives results, set once in the constructor and called from every success
     * listener.
     */
    private ComfirmCarContract.View comfirmFrag;

    public ConfirmCarPresenter(ComfirmCarContract.View comfirmFrag) {
        this.comfirmFrag = comfirmFrag;
    }

    @Override
    public void getOrderInfo(String order_id, String car_version, String car_number, String car_miles,
                             String color, String engine_no, String vin, String bussiness_name, String manual,
                             String user_guide, String car_key, String car_tools, String spare_tire,
                             String repack, String is_clean, String is_broken, String broken_desc) {
        // JSONObject.put declares JSONException, so building the body sits in a try block; if it
        // throws, the exception is only logged and no request is sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",order_id);
            jsonObject.put("car_version",car_version);
            jsonObject.put("car_number",car_number);
            jsonObject.put("car_miles",car_miles);
            jsonObject.put("color",color);
            jsonObject.put("engine_no",engine_no);
            // The server key is upper-case "VIN" while the other keys follow the parameter names.
            jsonObject.put("VIN",vin);
            jsonObject.put("bussiness_name",bussiness_name);
            jsonObject.put("manual",manual);
            jsonObject.put("user_guide",user_guide);
            jsonObject.put("car_key",car_key);
            jsonObject.put("car_tools",car_tools);
            jsonObject.put("spare_tire",spare_tire);
            jsonObject.put("repack",repack);
            jsonObject.put("is_clean",is_clean);
            jsonObject.put("is_broken",is_broken);
            jsonObject.put("broken_desc",broken_desc);
            CustomApplication.setRequest(Config.transferconfirm, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    // The whole response is handed over as text; the view parses it and decides
                    // whether it succeeded.
                    comfirmFrag.getOrderInfoSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // On failure the user only sees a toast; the view gets no callback, so its
                    // state is left unchanged.
                    ToastUtil.show(CustomApplication.getContext(), "提交失败，请稍后重试");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void getConfirmInfo(String order_id) {
        // The order id is concatenated straight onto the URL as given, and the null body makes
        // this a body-less request.
        CustomApplication.setRequest(Config.carinfo +order_id, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                comfirmFrag.getConfirmInfoSuccessed(jsonObject.toString());
            }
        }, new Response.ErrorListener() {
            // Errors are dropped here, so the view is never told that loading the car details
            // failed.
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });
    }

}
