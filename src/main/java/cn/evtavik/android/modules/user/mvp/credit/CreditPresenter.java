/*
 * Sends the credit screen's three requests through CustomApplication and passes each successful
 * reply to the view as text. Fetching existing images and saving the URL list use requests keyed
 * by order id; uploading sends a single file. Only the fetch reports a failure back, through
 * getinfoFail.
 */
package cn.evtavik.android.modules.user.mvp.credit;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.File;
import java.net.URLEncoder;

import org.json.JSONObject;

public class CreditPresenter extends BasePresenter implements CreditContract.Presenter {
    private CreditContract.View creFrag;

    public CreditPresenter(CreditContract.View creFrag) {
        this.creFrag = creFrag;
    }

    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            CustomApplication.setRequest(Config.newcreditinfo, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    // The reply is turned back into text because the view parses it itself with
                    // JSONObject.
                    Log.i("jsonObjectorder", response.toString());
                    creFrag.getinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    creFrag.getinfoFail(error.toString());
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void loadImage(File file) {
        // Each call uploads one file; the view calls it once per compressed image, and
        // loadImageSuccessed reads the new image address from the String reply.
        CustomApplication.setRequestupload(Config.uploadimage,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("jsonObjectloadImage", response.toString());
                        creFrag.loadImageSuccessed(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                    }
                }, "uploadimage", file, null);
    }

    @Override
    public void saveCImageInfo(String credit, String order_id) {
        try {
            Log.i("credit", credit);
            // The order id and the credit data travel in the query string with a null body. The
            // credit is first wrapped as JSON and URL-encoded: "a,b" becomes {"credit":"a,b"} and
            // is sent as %7B%22credit%22%3A%22a%2Cb%22%7D, while order_id is appended unencoded.
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("credit", credit);

            CustomApplication.setRequest(Config.newupdatecredit + "?" + "order_id=" + order_id + "&credit=" + URLEncoder.encode(jsonObject.toString(), "UTF-8"), null, new Response.Listener<JSONObject>() {

                @Override
                public void onResponse(JSONObject response) {
                    Log.i("saveImageInfo", response.toString());

                    creFrag.saveCreImageInfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            // A failure while encoding or queueing is only logged, and the view gets no callback.
            Log.i("Exception", e.toString());
        }

    }
}
