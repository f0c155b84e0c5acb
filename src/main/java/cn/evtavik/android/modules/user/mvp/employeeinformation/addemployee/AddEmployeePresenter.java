/*
 * Builds one request URL from the stored business ids and the form values and sends it through
 * CustomApplication.setRequest. The reply text is passed back to the view; on a network error the
 * request is logged and a failure toast is shown instead.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;

/**
 * 添加员工账号
 */
public class AddEmployeePresenter extends BasePresenter implements AddEmployeeContract.Presenter {
    /**
     * The screen that receives addemployeeinfoSucess; set once in the constructor.
     */
    private AddEmployeeContract.View addemployeeFrag;

    public AddEmployeePresenter(AddEmployeeContract.View employeeFrag) {
        this.addemployeeFrag = employeeFrag;
    }



    @Override
    public void addemployeeinfo(String maneger_name, String phone_number, String department, String job, String is_delete) {

        // The catch is needed because URLEncoder.encode declares UnsupportedEncodingException; any
        // exception here is only logged, so no request is sent and the view gets no callback.
        try {

            // Both values are read from SPUtils with 0 as the default, so a missing value is still
            // sent as 0.
            int bid = SPUtils.getIntValue("bid", 0);
            int is_business = SPUtils.getIntValue("is_business",0);
             // Each form value is URL-encoded as UTF-8, so a name like "Li Ming" goes out as
             // manager_name=Li+Ming and an empty department as department=.
             CustomApplication.setRequest(Config.addbussinessmanager+
                    "bid=" + bid+
                            "&is_business="+is_business+
                            "&manager_name="+URLEncoder.encode(maneger_name, "UTF-8")
                            +"&phone_number="+URLEncoder.encode(phone_number, "UTF-8")+
                            "&department="+URLEncoder.encode(department, "UTF-8")
                            +"&job="+URLEncoder.encode(job, "UTF-8"), null,
                    new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                             addemployeeFrag.addemployeeinfoSucess(response.toString());
                        }


                    },


                    new Response.ErrorListener() {



                        @Override
                        public void onErrorResponse(VolleyError error) {

                            Log.i("onErrorResponse", error.toString());
                            ToastUtil.show(CustomApplication.getContext(), "添加失败");

                        }

                    });

        }catch (Exception e){
            Log.i("Exception",e.toString());

        }

    }
}
