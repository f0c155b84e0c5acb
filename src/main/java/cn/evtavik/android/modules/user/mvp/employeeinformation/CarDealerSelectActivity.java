/*
 * Lets the user pick businesses for one business manager and save that assignment. The manager id
 * is read from the launching intent before the first load, because every request sends it. The
 * list of unassigned businesses is fetched from Config.unassignbussinesslist, and a search action
 * fetches it again filtered by name. Row clicks build bussiness_id from the ListView's checked
 * positions, and the save button posts that string to Config.addmanagerbussiness.
 * rl_cardealerselect_bg is shown when a load fails, reports an error or returns no rows, and
 * hidden when rows arrive.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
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
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CarDealerSelectActivity extends BaseActivity {
    private static final String TAG = "CarDealerSelectActivity";
    @BindView(R.id.tv_cardealer_select_back)
    TextView tv_cardealer_select_back;
    @BindView(R.id.bt_cardealer_select_save)
    Button bt_cardealer_select_save;
    @BindView(R.id.tv_cardealer_select_search)
    EditText tv_cardealer_select_search;
    @BindView(R.id.lv_cardealer_select_list)
    ListView lv_cardealer_select_list;
    @BindView(R.id.rl_cardealerselect_bg)
    RelativeLayout rl_cardealerselect_bg;

    /**
     * Filled once in initView from the "business_manager_id" extra and sent with both the list
     * request and the save request.
     */
    private String business_manager_id;
    private CarDealerSelectListAdapter adapter;
    /**
     * Replaced on every successful load; item clicks index into it by list position, so it must be
     * the same list the current adapter was built from.
     */
    private List<CarDealerSelectBean.ResultBean> resultBean;

    /**
     * Accumulated selection as bid values each followed by a comma, e.g. "12,15,"; it is not reset
     * when a search reloads the list, so picks made under earlier searches are kept.
     */
    private String bussiness_id = "";
    /**
     * Re-read from the ListView on every row click rather than cached between clicks.
     */
    private SparseBooleanArray checkedItemPositions;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardealer_select);
        ButterKnife.bind(this);
        initView();
        // An empty string means no name filter, so the first load shows every unassigned business.
        getData("");
    }

    private void initView() {
        Intent intent = getIntent();
        if (intent != null) {
            business_manager_id = intent.getStringExtra("business_manager_id");
        }
        tv_cardealer_select_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; other editor actions fall through
                // to return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String biusiness_search = tv_cardealer_select_search.getText().toString().trim();
                    if (!TextUtils.isEmpty(biusiness_search)) {
                        // Clearing the adapter removes the old rows while the filtered request is
                        // pending.
                        lv_cardealer_select_list.setAdapter(null);
                        getData(biusiness_search);
                        // Returning true consumes the search action; the empty-query branch below
                        // returns false and lets default handling continue.
                        return true;
                    } else {
                        // An empty or all-space query reloads the unfiltered list, and the box is
                        // then cleared so stray spaces don't stay in it.
                        getData("");

                        tv_cardealer_select_search.setText("");
                    }
                }
                return false;
            }
        });

        /**
         * 设置选中的商户
         */
        lv_cardealer_select_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // By the time onItemClick runs the ListView has already toggled this row, so the
                // array holds its new checked state.
                checkedItemPositions = lv_cardealer_select_list.getCheckedItemPositions();
                checkedItemPositions.get(position);
                String bid = resultBean.get(position).getBid();

                // Checked adds "bid," once, and unchecked removes it; e.g. with "12,15,"
                // unchecking bid 12 leaves "15,".
                if (checkedItemPositions.get(position)) {
                    if (!("," + bussiness_id).contains("," + bid + ",")) {
                        bussiness_id = bussiness_id + bid + ",";
                    }
                    Log.i(TAG, "Bid: " + bussiness_id);
                } else {
                    bussiness_id = ("," + bussiness_id).replace("," + bid + ",", ",").substring(1);
                    Log.i(TAG, "Bid: " + bussiness_id);
                }
            }

        });
    }

    /**
     * 获取接口数据
     */
    public void getData(String biusiness_search) {
        // Any exception while building or sending the request shows the placeholder background
        // instead of the list.
        try {
            JSONObject object = new JSONObject();
            // The name filter is only added for a non-empty query; callers pass either trimmed
            // text or "".
            if (!biusiness_search.equals("")) {
                object.put("bussiness_name", biusiness_search);
            }
            object.put("business_manager_id", business_manager_id);
            Log.i(TAG, "getData: business_manager_id    " + business_manager_id);
            CustomApplication.setRequest(Config.unassignbussinesslist, object,
                    new Response.Listener() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        public void onResponse(Object response) {
                            Log.i(TAG, "getData=" + response.toString());
                            CarDealerSelectActivity.this.getDataSuccessed(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            rl_cardealerselect_bg.setVisibility(View.VISIBLE);
                            Log.i(TAG, "onErrorResponse: " + error.toString());
                        }
                    });
        } catch (Exception e) {
            rl_cardealerselect_bg.setVisibility(View.VISIBLE);
            Log.i("Exception", e.toString());
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getDataSuccessed(String s) {
        try {
            // The raw text is parsed once just to read errorCode, then deserialized in full into
            // CarDealerSelectBean only when that code is 0.
            JSONObject json = new JSONObject(s);
            int errorCode = json.getInt("errorCode");
            if (errorCode == 0) {
                CarDealerSelectBean cardealerselectbean = JsonUtils.deserialize(s, CarDealerSelectBean.class);
                resultBean = cardealerselectbean.getResult();
                // Each non-empty result gets a new adapter over the new list, which resets the
                // rows shown.
                if (resultBean.size() != 0) {
                    rl_cardealerselect_bg.setVisibility(View.GONE);
                    adapter = new CarDealerSelectListAdapter(CarDealerSelectActivity.this, resultBean);
                    lv_cardealer_select_list.setAdapter(adapter);

                } else {
                    rl_cardealerselect_bg.setVisibility(View.VISIBLE);
                }
            } else {//接口返回错误
                rl_cardealerselect_bg.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            // A parse failure is only logged; the placeholder and the list keep their current
            // state.
            e.printStackTrace();
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.tv_cardealer_select_back, R.id.bt_cardealer_select_save})
    void onclick(View view) {
        // Click target is chosen by view id; both ids are wired to this method through @OnClick.
        switch (view.getId()) {
            case R.id.tv_cardealer_select_back://返回按钮
                finish();
                break;
            case R.id.bt_cardealer_select_save:
                saveCarDealer();
                break;
        }
    }

    private void saveCarDealer() {
        try {
            JSONObject object = new JSONObject();
            object.put("business_manager_id", business_manager_id);
            // The accumulated string is sent as-is, trailing comma included, or as "" when no row
            // was picked.
            object.put("bussiness_id", bussiness_id);
            Log.i(TAG, "saveCarDealer: business_manager_id    " + business_manager_id);
            Log.i(TAG, "saveCarDealer: bussiness_id    " + bussiness_id);

            CustomApplication.setRequest(Config.addmanagerbussiness, object,
                    new Response.Listener() {
                        @Override
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        public void onResponse(Object response) {
                            Log.i(TAG, "saveCarDealer=" + response.toString());
                            CarDealerSelectActivity.this.saveCarDealerSuccessed(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network failure the placeholder is shown and the screen stays
                            // open, so the user can save again.
                            rl_cardealerselect_bg.setVisibility(View.VISIBLE);
                            Log.i(TAG, "onErrorResponse: " + error.toString());
                        }
                    });
        } catch (Exception e) {
            rl_cardealerselect_bg.setVisibility(View.VISIBLE);
            Log.i("Exception", e.toString());
        }
    }

    private void saveCarDealerSuccessed(String s) {
        try {
            JSONObject json = new JSONObject(s);
            int errorCode = json.getInt("errorCode");
            // errorMessage is read before errorCode is checked, so a reply without that key drops
            // into the catch block with no toast and no finish.
            String errorMessage = json.getString("errorMessage");
            // Code 0 confirms and closes the screen; any other code shows the server's message and
            // keeps the selection.
            if (errorCode == 0) {
                ToastUtil.show(this, "保存成功");
                finish();
            } else {
                ToastUtil.show(this, "" + errorMessage);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
