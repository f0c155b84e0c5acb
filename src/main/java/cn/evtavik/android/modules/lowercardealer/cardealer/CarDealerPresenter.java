/*
 * Fetches the sub-dealer list for a dealer bid and hands the raw response text to the view.
 */
package cn.evtavik.android.modules.lowercardealer.cardealer;

import android.util.Log;

import cn.evtavik.android.BasePresenter;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CarDealerPresenter extends BasePresenter implements CarDealerContract.Presenter {


    /**
     * The screen that receives results, held for the presenter's lifetime.
     */
    private CarDealerContract.View carcontract;

    public CarDealerPresenter(CarDealerContract.View carcontract) {
        this.carcontract = carcontract;
    }


    /**
     * 获取车商信息
     */

    @Override
    public void getgooddata(String bid) {


        try {
            // Read from stored preferences, 0 when never set; it and bid go straight into the
            // query, so bid 42 gives "?bid=42&is_business=0".
            int is_business = SPUtils.getIntValue("is_business", 0);

            CustomApplication.setRequest(Config.underbusinesslist + "?bid=" + bid + "&is_business=" + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i("response",response.toString() );
                    // The response is passed back as a string, which the view parses again.
                    carcontract.getunderbusinesslistSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });
        } catch (Exception e) {
            Log.i("Exception",e.toString() );
        }


    }
}
