/*
 * Turns the login screen's three requests into network calls through CustomApplication.setRequest.
 * Each successful reply goes back, as JSON text, to the LoginContract.View given at construction.
 * Password login sends phone_number and password in a JSON body. The code request appends the
 * phone to Config.getcode. Code login sends both values as URL query parameters with a null body.
 * Failures reach the user only as a toast shown with the application context.
 */
package cn.evtavik.android.modules.login.mvp;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

import java.net.URLEncoder;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    /**
     * Receives every successful reply; it is set once in the constructor.
     */
    private LoginContract.View loginFrag;

    public LoginPresenter(LoginContract.View loginFrag) {
        this.loginFrag = loginFrag;
    }

    /**
     * 密码登陆
     */
    @Override
    public void getLoginData(String iphone, String mima) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_number", iphone);
            jsonObject.put("password", mima);
            // Volley calls one of the two listeners per request. Only onResponse reaches the view,
            // so on an error the view gets no callback and the screen stays as it was.
            CustomApplication.setRequest(Config.passlogin, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("login", response.toString());
                    loginFrag.getDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "登录失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getCode(String iphone) {
        try {
            // The phone text is appended directly to Config.getcode, and null is passed as the
            // body.
            CustomApplication.setRequest(Config.getcode+iphone, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed", response.toString());
                    loginFrag.getCodeDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void getCodeLogin(String iphone, String code) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("phone_number", iphone);
            jsonObject.put("verifyCode", code);
            // Both values are URL-encoded as UTF-8; for example "+86 138" becomes "%2B86+138".
            // This keeps characters such as & or = in the input from splitting the query string.
            CustomApplication.setRequest(Config.codelogin+"?phone_number="+URLEncoder.encode(iphone, "UTF-8")+"&verifyCode="+URLEncoder.encode(code, "UTF-8"),  null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed", response.toString());
                    loginFrag.getCodeLoginSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(),"账号验证码错误");
                }
            });
        } catch (Exception e) {
            // Catches failures while building the request, such as a JSONException from put or an
            // UnsupportedEncodingException from encode. These are only logged, and the view gets
            // no callback.
            Log.i("Exception", e.toString());
        }
    }
}
