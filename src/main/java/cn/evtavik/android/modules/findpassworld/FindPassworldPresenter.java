/*
 * Sends the password-recovery requests through CustomApplication.setRequest and returns each JSON
 * response, as a string, to the FindPassworldContract.View it was built with. getcode appends the
 * phone number to Config.getcode and sends no body. findpassworld sends the four form values as a
 * JSON object. Results come back through Volley listeners, so the view callbacks run later, not
 * within these methods.
 */
package cn.evtavik.android.modules.findpassworld;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class FindPassworldPresenter extends BasePresenter implements FindPassworldContract.Presenter{
    private FindPassworldContract.View findcontract;

    public FindPassworldPresenter(FindPassworldContract.View findcontract) {
        this.findcontract = findcontract;
    }

    @Override
    public void getcode(String phonenumber) {

        try {
            // The phone number is joined onto the URL unchanged, so the caller must pass it
            // already trimmed and validated.
            CustomApplication.setRequest(Config.getcode + phonenumber, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed",response.toString());

                    findcontract.getCodeDataSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取验证码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());

        }
    }

    @Override
    public void findpassworld(String phonenumber,String newpassword,String code,String surePassword) {
        try {
            JSONObject jsonObject=new JSONObject();
            // These key names are what the request body carries; both passwords are sent even
            // though the view has already checked that they match.
            jsonObject.put("phone_number",phonenumber);
            jsonObject.put("password",newpassword);
            jsonObject.put("verifyCode",code);
            jsonObject.put("confirmpassword",surePassword);

            CustomApplication.setRequest(Config.findpassworld, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("getCodeDataSuccessed",response.toString());

                    // The response object is turned into a string here and parsed again by the
                    // view.
                    findcontract.findPassworldSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "找回密码失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());

        }
    }
}
