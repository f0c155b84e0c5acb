/*
 * Fetches one page of system messages for a user and hands the parsed result to the message view.
 * The uid and page are posted to Config.appmsglist. The reply is converted into a MessageDaily
 * through JsonUtils and passed to getmessageSuccessed, and a failed request only shows a toast.
 */
package cn.evtavik.android.modules.user.mvp.message;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.utils.JsonUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MessagePresenter extends BasePresenter implements MessageContract.Presenter {

    /**
     * The only receiver of results; set once in the constructor.
     */
    private MessageContract.View messageFrag;


    public MessagePresenter(MessageContract.View messageFrag) {
        this.messageFrag = messageFrag;

    }

    /**
     * Sends page exactly as given, so the caller chooses its numbering; MessageActivity starts at
     * 0. An exception while building the JSON body is only logged, and then no request goes out.
     */
    @Override
    public void getmessage(String uid, int page) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid",uid);
            jsonObject.put("page",page);

            CustomApplication.setRequest(Config.appmsglist, jsonObject, new Response.Listener<JSONObject>() {

                public void onResponse(JSONObject response) {
                    Log.i("jsonObjectorder", response.toString());
                    // The reply is converted back to a string before deserializing, and the view
                    // receives the whole MessageDaily so it can check the error code itself.
                    MessageDaily messageDaily = JsonUtils.deserialize(response.toString(),MessageDaily.class);
                    Log.i("jsonObjectorder1", "" + messageDaily.getErrorMessage());
                    messageFrag.getmessageSuccessed(messageDaily);


                }
            }, new Response.ErrorListener() {
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "获取消息失败");
                }
            });
        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }
}
