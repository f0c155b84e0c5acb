/*
 * Shows the car dealers that match a name passed in the "lowercardealer_info" extra. initData puts
 * the name into a read-only search box and requests Config.underbusinesslist with the stored bid
 * and is_business and the encoded name. getData turns a reply with errorCode 0 into rows through
 * CarDealerAdapter. Tapping a row opens LowerCarDealerDetailActivity with that dealer, and tapping
 * the search box goes back to SearchLowerCarDealerActivity for a new search; both moves finish
 * this screen.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.lowercardealer.LowerCarDealerDaily;
import cn.evtavik.android.modules.lowercardealer.cardealer.CarDealerAdapter;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.orderlist.OrderFragmentDaily;
import cn.evtavik.android.modules.orderlist.OrderListAdapter;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 车商结果
 */

public class SearchLowerCarDealerInfoActivity extends BaseActivity {
    private static final String TAG = "SearchLowerCarDealerInfoActivity";

    private List<OrderFragmentDaily.Orderlist> orderList;
    /**
     * Filled by getData from the reply; row taps are ignored until it is set.
     */
    private List<LowerCarDealerDaily.LowerCarDealer> lowerCarDealerlist;
    private  String lowercardealerInfo;
    @BindView(R.id.activty_sousuoinfo_back)
    RelativeLayout activty_sousuoinfo_back;
    @BindView(R.id.activty_sousuoinfo_dingdan)
    EditText activty_sousuoinfo_dingdan;
    @BindView(R.id.lv_searchlowercardealer_info)
    ListView lv_searchlowercardealer_info;
    @BindView(R.id.ll_souuoinf_null)
    LinearLayout ll_souuoinf_null;


    private OrderListAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle save) {
        super.onCreate(save);
        setContentView(R.layout.activity_searchlowercardealer_info);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The box shows the searched name but can't take focus or show a cursor, so a tap reaches
        // onclick instead of opening the keyboard.
        activty_sousuoinfo_dingdan.setCursorVisible(false);
        activty_sousuoinfo_dingdan.setFocusable(false);
        activty_sousuoinfo_dingdan.setFocusableInTouchMode(false);
        Intent intent = getIntent();
        if (intent!=null){
            lowercardealerInfo = intent.getStringExtra("lowercardealer_info");

        }


        // Runs even when there was no extra, which leaves the box empty.
        activty_sousuoinfo_dingdan.setText(lowercardealerInfo);
        try {
            int is_business = SPUtils.getIntValue("is_business", 0);
           int  bid = SPUtils.getIntValue("bid", 0);

            // String.valueOf turns a missing name into the text "null" before encoding. With bid
            // 12, is_business 1 and name "Ace Motors", the query is
            // ?bid=12&is_business=1&bussiness_name=Ace+Motors.
            CustomApplication.setRequest(Config.underbusinesslist+
                            "?bid=" + bid +
                            "&is_business=" + is_business +
                            "&bussiness_name=" + URLEncoder.encode(String.valueOf(lowercardealerInfo), "UTF-8"), null,

                    new Response.Listener<JSONObject>() {


                        @SuppressLint("LongLogTag")
                        @Override
                        public void onResponse(JSONObject response) {
                            Log.i(TAG, "onResponse: "+response.toString());

                          getData(response.toString());

                        }


                    },


                    new Response.ErrorListener() {


                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network error only reveals the empty-result view; nothing else on
                            // the screen changes.
                            ll_souuoinf_null.setVisibility(View.VISIBLE);


                        }

                    });

        }catch (Exception e){
            Log.i("Exception",e.toString());

        }
        lv_searchlowercardealer_info.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (lowerCarDealerlist!=null){
                    Intent intent = new Intent(SearchLowerCarDealerInfoActivity.this, LowerCarDealerDetailActivity.class);
                    Bundle bundle = new Bundle();
                    // The adapter was built on this same list, so the row position indexes the
                    // tapped dealer directly; the dealer is passed as a Serializable under
                    // "lowercar".
                    bundle.putSerializable("lowercar",lowerCarDealerlist.get(position));
                    intent.putExtras(bundle);
                    startActivity(intent);
                    finish();
                 }

            }
        });
    }

    @SuppressLint("LongLogTag")
    public void getData(String json) {

        try {
            // There are three outcomes. errorCode 0 with a result list fills the ListView; any
            // other code, or JSON that fails to parse or deserialize, reveals the empty view;
            // errorCode 0 with a null result changes nothing. An empty result list gives an
            // adapter with no rows and does not reveal the empty view.
            if (new JSONObject(json).getInt("errorCode") == 0) {
                LowerCarDealerDaily lowerCarDealer = JsonUtils.deserialize(json, LowerCarDealerDaily.class);
                lowerCarDealerlist = lowerCarDealer.getResult();
                if (lowerCarDealerlist!=null){
                    CarDealerAdapter adapter = new CarDealerAdapter(this, lowerCarDealerlist);
                    lv_searchlowercardealer_info.setAdapter(adapter);
                }

            }else {
                ll_souuoinf_null.setVisibility(View.VISIBLE);

            }


        } catch (Exception e) {
            ll_souuoinf_null.setVisibility(View.VISIBLE);

            Log.i("e", e.toString());

        }
    }




    @OnClick({R.id.activty_sousuoinfo_back,R.id.activty_sousuoinfo_dingdan})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.activty_sousuoinfo_back:
                finish();
                break;
            case R.id.activty_sousuoinfo_dingdan:

                // Opening a new search screen and finishing this one keeps only one of the two on
                // the back stack.
                startActivity(new Intent(SearchLowerCarDealerInfoActivity.this,SearchLowerCarDealerActivity.class));

                finish();
                break;

        }
    }






}
