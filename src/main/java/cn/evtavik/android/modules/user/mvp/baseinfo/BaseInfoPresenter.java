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

    private BaseInfoContract.View baseinfoFrag;

    public BaseInfoPresenter(BaseInfoContract.View baseinfoFrag) {
        this.baseinfoFrag = baseinfoFrag;
    }

    @Override
    public void getinfo(String order_id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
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
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void saveBaseInfo(String order_id, String gatherinfo1, String gatherinfo2, String gatherinfo5, String gatherinfo6, String gatherinfo7, String gatherinfo21, String gatherinfo22, String gatherinfo3, String gatherinfo4, String salary) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("order_id", order_id);
            jsonObject.put("marital_status", gatherinfo1);
            jsonObject.put("children", gatherinfo2);
            jsonObject.put("house_property", gatherinfo5);
            jsonObject.put("address", gatherinfo6);
            jsonObject.put("car_property", gatherinfo7);
            jsonObject.put("employment", gatherinfo21);
            jsonObject.put("company_property", gatherinfo22);
            jsonObject.put("job", gatherinfo3);
            jsonObject.put("working_life", gatherinfo4);
            jsonObject.put("income_situation", salary);

            CustomApplication.setRequest(Config.updateuserinfo, jsonObject, new Response.Listener() {

                @Override
                public void onResponse(Object response) {
                    baseinfoFrag.savebaseinfoSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(CustomApplication.getContext(), "保存失败");
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }
}
