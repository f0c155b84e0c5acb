/*
 * Sends three kinds of network request for the handover-photo screen and passes raw responses back
 * to the view. getinfo sends the order id as a JSON body. loadImage uploads one file under the
 * name "uploadimage". saveCImageInfo puts the order id, date and joined addresses into the query
 * string of Config.finalconfirm. Success always goes to the view; failures either reach
 * getinfoFail or only show a toast.
 */
package cn.evtavik.android.modules.orderlist.handcar;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;

import org.json.JSONObject;

public class HandcarPresenter extends BasePresenter implements HandcarContract.Presenter{
    /**
     * The view called back from the listeners, set once in the constructor.
     */
    private HandcarContract.View creFrag;

    public HandcarPresenter(HandcarContract.View creFrag) {
        this.creFrag = creFrag;
    }
    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id",order_id);
            CustomApplication.setRequest(Config.newcreditinfo, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("jsonObjectorder",jsonObject.toString());
                    creFrag.getinfoSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Unlike the other requests, a failure here reaches the view, with the error's
                    // text.
                    creFrag.getinfoFail(volleyError.toString());
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }

    @Override
    public void loadImage(File file) {
        // One request per file; the response string is passed to the view unparsed.
        CustomApplication.setRequestupload(Config.uploadimage, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                Log.i("jsonObjectloadImage",s.toString());
                creFrag.loadImageSuccessed(s.toString());
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A failed upload only shows a toast, so stringList and the saved list are left as
                // they were.
                ToastUtil.show(CustomApplication.getContext(), "上传失败");
            }
        }, "uploadimage", file,null);
    }

    @Override
    public void saveCImageInfo(String credit, String orderId,
                               String datetime) {
        try {
            Log.i("credit",credit);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("credit",credit);
            // The values are concatenated as-is. Example: order 12 with addresses a,b gives a URL
            // ending in 12&deliver_datetime=<date>&uploadimg=a,b, including the date's slashes.
            CustomApplication.setRequest(Config.finalconfirm+ orderId+"&deliver_datetime="
                    +datetime+"&uploadimg="+credit, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    Log.i("saveImageInfo",jsonObject.toString());
                    // The view checks errorCode itself before showing success.
                    creFrag.saveCreImageInfoSuccessed(jsonObject.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    ToastUtil.show(CustomApplication.getContext(), "上传失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString());
        }
    }
}
