/*
 * Sends contact-form requests for an order and hands the results to a view. getinfo posts only the
 * order id to Config.getinfo, and saveContactInfo posts the order id with fifteen contact fields
 * to Config.updateuserinfo. Both build a JSONObject and pass it to CustomApplication.setRequest
 * with a success and an error listener. On success the response's string form goes to the view,
 * and on failure only a toast is shown.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ContactInfoPresenter extends BasePresenter implements ContactContract.Presenter {

    /**
     * View that receives successful responses; it is set only in the constructor and is used later
     * from the network callbacks.
     */
    private ContactContract.View contactFrag;
    public ContactInfoPresenter(ContactContract.View contactFrag) {
        this.contactFrag = contactFrag;
    }

    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject object = new JSONObject();
            // With org.json, putting a null value removes the key, so a null order_id sends a body
            // without an order_id entry.
            object.put("order_id",order_id);
            CustomApplication.setRequest(Config.getinfo , object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i("jsonObjectorder", response.toString());
                    // The response is handed over as its toString text, so the view receives the
                    // raw payload as a string, not a parsed object.
                    contactFrag.getinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the view is not called at all; only a toast appears, so view code
                    // waiting for a result callback gets none.
                    ToastUtil.show(CustomApplication.getContext(), "获取信息失败");
                }
            });
        }catch (Exception e){
            // Reached if building the JSON body throws, in which case no request is sent and the
            // only trace is this log line.
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Arguments arrive per contact in the order name, relation, phone, address, street, and each
     * is sent under the key contact_<field><n>; as in getinfo, a null argument drops its key from
     * the body.
     */
    @Override
    public void saveContactInfo(String order_id , String contact_name1, String contact_relation1, String contact_phone1, String contact_address1, String contact_street1,
                                String contact_name2, String contact_relation2, String contact_phone2, String contact_address2, String contact_street2,
                                String contact_name3, String contact_relation3, String contact_phone3, String contact_address3, String contact_street3) {
        try{
            JSONObject object = new JSONObject();
            object.put("order_id",order_id);
            object.put("contact_name1",contact_name1);
            object.put("contact_relation1",contact_relation1);
            object.put("contact_phone1",contact_phone1);
            object.put("contact_address1",contact_address1);
            object.put("contact_street1",contact_street1);
            object.put("contact_name2",contact_name2);
            object.put("contact_relation2",contact_relation2);
            object.put("contact_phone2",contact_phone2);
            object.put("contact_address2",contact_address2);
            object.put("contact_street2",contact_street2);
            object.put("contact_name3",contact_name3);
            object.put("contact_relation3",contact_relation3);
            object.put("contact_phone3",contact_phone3);
            object.put("contact_address3",contact_address3);
            object.put("contact_street3",contact_street3);
            CustomApplication.setRequest(Config.updateuserinfo, object, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i("response", response.toString());
                    contactFrag.saveContactInfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // As in getinfo, a failed save shows only a toast and the view gets no
                    // callback.
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });

        }catch (Exception e){
            Log.i("Exception",e.toString());
        }
    }
}
