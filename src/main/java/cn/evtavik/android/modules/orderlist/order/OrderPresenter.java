/*
 * Sends the order form's requests through CustomApplication.setRequest and reports replies to the
 * OrderContract.View given to the constructor. Each method builds a URL from Config, with an
 * optional JSON body, and registers a success and an error listener. Results arrive later on those
 * callbacks, never as return values. setOrder and getbrand pass the whole response to the view,
 * getcode first checks errorCode, and getcarseries and getcarversion send nothing.
 */
package cn.evtavik.android.modules.orderlist.order;

import android.content.Intent;
import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.login.mvp.LoginActivity;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 功能：
 * 填写订单
 */

public class OrderPresenter extends BasePresenter implements OrderContract.Presenter {

    /**
     * Receives every result callback; set once in the constructor.
     */
    private OrderContract.View ordercontract;

    public OrderPresenter(OrderContract.View ordercontract) {
        this.ordercontract = ordercontract;
    }

//提交订单
    @Override
    public void setOrder(final String phone, final String realname, final String verion_code, final String bank_Id, final String bid, final String id_card, final String plan_id, final String verion, final String brand, final String series) {
            try {
                // Parameter order differs from the body keys: verion_code goes under verifyCode
                // and verion under car_version, while realname goes under realname.
                JSONObject object=new JSONObject();
                object.put("realname",realname);
                object.put("phone_number",phone);
                object.put("idcard",id_card);
                object.put("bankcard",bank_Id);
                object.put("bid",bid);
                object.put("car_brand",brand);
                object.put("car_series",series);
                object.put("car_version",verion);
                object.put("planid",plan_id);
                object.put("verifyCode",verion_code);

                // The view gets the full response text whatever it contains, so parsing and error
                // checks are left to setOrderSuccessed.
                CustomApplication.setRequest(Config.order, object, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i("response",response.toString());
                        ordercontract.setOrderSuccessed(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show(CustomApplication.getContext(),"提交失败，请稍后重试");
                    }
                });
            }catch (Exception ex)
            {
                // An exception while building the body or queuing the request is only logged; the
                // view gets no callback.
                Log.i("Exception",ex.toString());
            }
    }
//获取验证码
    @Override
    public void getcode(String phone) {
        // The phone number is appended directly to the Config.getcode URL, and no body is sent.
        CustomApplication.setRequest(Config.getcode + phone, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                Log.i("response",response.toString());
                try {
                    // errorCode 0 forwards the response and -99 opens the login screen. Any other
                    // code, or a missing errorCode that makes getInt throw, produces no callback.
                    int errorcode=response.getInt("errorCode");
                    if (errorcode == 0) {
                        ordercontract.getcodeSuccessed(response.toString());

                    }else if(errorcode==-99)
                    {
                        // Uses the application context rather than the view, so the login screen
                        // opens even though the presenter holds no activity; a start from outside an
                        // activity needs a new task.
                        Intent intent=new Intent(CustomApplication.getContext(), LoginActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        CustomApplication.getContext().startActivity(intent);
                    }
                }catch (Exception ex)
                {

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only a network or server failure shows this toast; error codes inside a
                // successful reply do not.
                ToastUtil.show(CustomApplication.getContext(),"获取验证码失败，请稍后重试(︶︿︶)o");
            }
        });
    }

    /**
     * Sends no request, so this presenter never triggers getcarseriesSuccessed; getcarversion
     * below is the same.
     */
    @Override
    public void getcarseries() {

    }
//获取品牌
    @Override
    public void getbrand() {

            try{
                CustomApplication.setRequest(Config.getbrand, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        ordercontract.getbrandSuccessed(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                    }
                });
            }catch (Exception ex)
            {
                Log.i("Exception",ex.toString());
            }
    }
    //获取车版本
    @Override
    public void getcarversion() {



    }
}
