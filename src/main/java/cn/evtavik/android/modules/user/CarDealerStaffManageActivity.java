/*
 * Shows the car dealers managed by the logged-in account, lets the user search them by name, and
 * opens one dealer's detail screen on tap. onCreate binds the views, reads the stored bid,
 * installs the list and search listeners, and then calls getData with an empty name to load the
 * unfiltered list. getData posts a JSON request through CustomApplication. A successful reply goes
 * to getDataSuccessed, which parses it, fills the count label and swaps in a new adapter. Failures
 * show the background layout instead. The item click listener indexes managerBusinessDataBean, so
 * it depends on the last successful load having filled that list in the adapter's order.
 */
package cn.evtavik.android.modules.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerManageBean;
import cn.evtavik.android.modules.user.mvp.employeeinformation.CarDealerManageListAdapter;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDealerStaffManageActivity extends BaseActivity {
    private static final String TAG = "CarDealerStaffManageActivity";
    @BindView(R.id.tv_cardealer_staff_manage_back)
    TextView tv_cardealer_staff_manage_back;
    @BindView(R.id.tv_cardealer_staff_manage_count)
    TextView tv_cardealer_staff_manage_count;
    @BindView(R.id.et_cardealer_staff_manage_serach)
    EditText et_cardealer_staff_manage_serach;
    @BindView(R.id.lv_cardealer_staff_manage)
    ListView lv_cardealer_staff_manage;
    @BindView(R.id.rl_cardealerstaffmanage_bg)
    RelativeLayout rl_cardealerstaffmanage_bg;
    /**
     * Holds the total from the last reply whose count was nonzero; a zero-count reply leaves it
     * unchanged.
     */
    private int count;
    private CarDealerManageListAdapter adapter;
    //在下车管理页面点击item跳转到下车详情的时候，让managerBusinessDataBean序列化传递过去
    private List<CarDealerManageBean.ResultBean.ManagerBusinessDataBean> managerBusinessDataBean;
    /**
     * Account id read once from SPUtils under "bid" (default 0) and sent as business_manager_id
     * with every request.
     */
    private int bid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardealer_staff_manage);
        // Views must be bound before initView and getData, because both touch the bound fields.
        ButterKnife.bind(this);
        initView();
        // An empty name means no filter, so the first load lists every managed dealer.
        getData("");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initView() {
        // Read here, before getData runs in onCreate, so the first request already carries the
        // stored id.
        bid = SPUtils.getIntValue("bid", 0);
        Log.i(TAG, "initData: " + bid);
        lv_cardealer_staff_manage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CarDealerStaffManageActivity.this, LowerCarDealerDetailActivity.class);
                Bundle bundle = new Bundle();
                // The position indexes managerBusinessDataBean; the adapter was built from that
                // same list, so positions match the rows shown. The dealer is passed as a
                // Serializable under "managerBusiness".
                bundle.putSerializable("managerBusiness", managerBusinessDataBean.get(position));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });


        et_cardealer_staff_manage_serach.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                //判断是否是“SEARCH”键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //执行搜索方法
                    String name = et_cardealer_staff_manage_serach.getText().toString().trim();
                    // A non-blank query first detaches the adapter so stale rows disappear while
                    // the filtered request runs. It then returns true to consume the search
                    // action.
                    if (!TextUtils.isEmpty(name)) {
                        lv_cardealer_staff_manage.setAdapter(null);
                        getData(name);
                        return true;
                    } else {
                        // A blank or whitespace-only query reloads the full list and empties the
                        // field, then falls through to return false.
                        getData("");
                        et_cardealer_staff_manage_serach.setText("");
                    }
                }
                // Other IME actions are not handled here and are left to the editor's default
                // behaviour.
                return false;
            }
        });

    }

    public void getData(String name) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The name key is added only for a non-empty name, so an unfiltered request carries
            // just the manager id.
            if (!name.equals("")) {
                jsonObject.put("bussiness_name", name);
            }
            jsonObject.put("business_manager_id", bid);
            CustomApplication.setRequest(Config.managerbusinesslist, jsonObject, new Response.Listener() {
                @SuppressLint("LongLogTag")
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResponse(Object response) {
                    // The reply is handed on as text and re-parsed in getDataSuccessed.
                    Log.i(TAG, "getData=" + response.toString());
                    getDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network error only the background layout is shown; the current adapter
                    // and count label stay as they were.
                    rl_cardealerstaffmanage_bg.setVisibility(View.VISIBLE);

                    Log.i(TAG, "onErrorResponse: " + error.toString());
                }
            });

        } catch (Exception e) {
            // Failures while building or sending the request are only logged, with no change to
            // the screen.
            Log.i("Exception", e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getDataSuccessed(String response) {
        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(response);

            // A missing errorCode throws JSONException, which the catch below turns into the
            // background layout.
            int error_code = jsonObject.getInt("errorCode");
            if (error_code == 0) {
                // The typed bean is deserialized only after errorCode 0 confirms a normal result.
                CarDealerManageBean usercarbean = JsonUtils.deserialize(response, CarDealerManageBean.class);
                CarDealerManageBean.ResultBean result = usercarbean.getResult();


                // With a nonzero count the background is hidden and the label is filled; for
                // example, a count of 3 puts 3 between the brackets.
                if (result.getCount() != 0) {
                    rl_cardealerstaffmanage_bg.setVisibility(View.GONE);
                    count = result.getCount();
                    tv_cardealer_staff_manage_count.setText("管理车商  （" + result.getCount() + "）  个");
                    // If the count is nonzero but the data list is empty, the adapter is left
                    // untouched.
                    if (result.getManagerBusinessData().size() != 0) {
                        managerBusinessDataBean = result.getManagerBusinessData();
                        adapter = new CarDealerManageListAdapter(CarDealerStaffManageActivity.this, managerBusinessDataBean);
                        lv_cardealer_staff_manage.setAdapter(adapter);
                    }

                } else {
                    // A zero count clears the list, writes 0 into the label and shows the
                    // background layout.
                    lv_cardealer_staff_manage.setAdapter(null);
                    tv_cardealer_staff_manage_count.setText("管理车商  （ 0 ）  个");
                    rl_cardealerstaffmanage_bg.setVisibility(View.VISIBLE);
                }
            } else {
                // A nonzero errorCode shows the background but keeps whatever list and label were
                // already displayed.
                rl_cardealerstaffmanage_bg.setVisibility(View.VISIBLE);
            }

        } catch (JSONException e) {
            rl_cardealerstaffmanage_bg.setVisibility(View.VISIBLE);

            e.printStackTrace();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.tv_cardealer_staff_manage_back})
    void onclick(View v) {
        // Only the back view is routed here, and it closes the screen.
        switch (v.getId()) {
            case R.id.tv_cardealer_staff_manage_back:
                finish();
                break;
        }

    }
}
