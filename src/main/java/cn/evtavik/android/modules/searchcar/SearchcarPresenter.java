/*
 * Builds a JSON request body for each sign-in action and sends it with
 * CustomApplication.setRequest to an address from Config. Each success listener turns the JSON
 * response back into a string and passes it to the matching View callback, which parses it again.
 * The error listeners show a toast, except the registration one, which does nothing. An exception
 * while building a request is only logged, so the view then gets no callback.
 */
package cn.evtavik.android.modules.searchcar;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SearchcarPresenter extends BasePresenter implements SearchCarContract.Presenter {
    /**
     * The view that receives every response; set once in the constructor.
     */
    private SearchCarContract.View loginFrag;

    public SearchcarPresenter(SearchCarContract.View viewr){

        this.loginFrag=viewr;

    }


    @Override
    public void getLoginData(String user, String password) {
        try {
            // JSONObject.put declares JSONException, so each body is built inside the try.
            JSONObject jsonObject=new JSONObject();
            // The password login body uses the keys phone_number and password.
            jsonObject.put("phone_number",user);
            jsonObject.put("password",password);
            CustomApplication.setRequest(Config.passlogin, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("login", jsonObject.toString());
                    // The response is turned into text here and the view rebuilds a JSONObject
                    // from it, so every callback takes plain text.
                    loginFrag.getDataSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "登录失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getCode(String phone) {
        try {
            // The code request has no body; the phone number is appended directly to
            // Config.getcode.
            CustomApplication.setRequest(Config.getcode+phone, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("getCodeDataSuccessed", jsonObject.toString());
                    loginFrag.getCodeDataSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
        }

    @Override
    public void getCodeLogin(String phone, String code) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("phone_number",phone);
            // Code login sends phone_number and verifyCode, the same verifyCode key that the
            // register body uses.
            jsonObject.put("verifyCode",code);
            CustomApplication.setRequest(Config.codelogin, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("getCodeLogin", jsonObject.toString());
                    loginFrag.getCodeLoginSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "登录失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void seRegister(String phone, String password, String code) {
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("phone_number",phone);
            jsonObject.put("password",password);
            jsonObject.put("verifyCode",code);
            // A network error for registration reaches neither the view nor a toast, because this
            // error listener is empty.
            CustomApplication.setRequest(Config.appregister, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("getCodeDataSuccessed", jsonObject.toString());
                    loginFrag.seRegisterSuccessed(jsonObject.toString());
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
