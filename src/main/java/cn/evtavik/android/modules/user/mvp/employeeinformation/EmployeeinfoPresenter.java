/*
 * Issues the two network requests behind EmployeeinfoContract.Presenter and hands each raw
 * response string back to the view passed to the constructor. Both read bid from SPUtils with a
 * default of 0 and build the query by appending to a Config URL. getInfo also sends is_business
 * but, unlike the activity's tab requests, no is_delete parameter.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class EmployeeinfoPresenter extends BasePresenter implements EmployeeinfoContract.Presenter {
    /**
     * Receives getinfoSuccessed and getdelectSuccessed; set once, in the constructor.
     */
    private EmployeeinfoContract.View emplopyeeFrag;


    public EmployeeinfoPresenter(EmployeeinfoContract.View frag) {
        this.emplopyeeFrag = frag;
    }


    @Override
    public void getInfo() {
        try {
            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);


            CustomApplication.setRequest(Config.getbussinessmanagerlis+"bid="+bid+"&is_business="+is_business, null, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    Log.i("jsonObjectorder", o.toString());
                    emplopyeeFrag.getinfoSuccessed(o.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Uses the application context, since this presenter holds no activity
                    // reference.
                    ToastUtil.show(CustomApplication.getContext(), "获取员工失败");
                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void delectInfo(String bussiness_manager_id) {
        try {
            int bid = SPUtils.getIntValue("bid", 0);

            // The id is appended unchanged, so for bid 12 and id 34 the query ends with
            // bid=12&manager_id=34.
            CustomApplication.setRequest(Config.deletebussinessmanage +"bid="+bid+"&manager_id="+ bussiness_manager_id, null, new Response.Listener() {
                @Override
                public void onResponse(Object o) {
                    Log.i("jsonObjectorder", o.toString());
                    emplopyeeFrag.getdelectSuccessed(o.toString());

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
