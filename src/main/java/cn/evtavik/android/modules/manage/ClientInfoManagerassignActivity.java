/*
 * Lets the user pick one business manager from a list fetched from the server, then assigns the
 * user named by the "user_id" intent extra to that manager. onCreate binds the views, reads the
 * extra and calls getData. getData requests the manager list, and geDataSuccessed parses the
 * reply, fills the list through ClientInfoManagerassignListAdapter and stores the tapped row's
 * manager id in bussiness_manager_id. The confirm button sends that id with user_id in a second
 * request and closes the screen when the reply's errorCode is 0. The back label just closes the
 * screen.
 */
package cn.evtavik.android.modules.manage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//客户管理
    public class ClientInfoManagerassignActivity extends BaseActivity {

        private static final String TAG = "ClientInfoManagerassignActivity";
        /**
         * Holds the last parsed list reply; it is set only when that reply's errorCode is 0.
         */
        ClientInfoManagerassignBean clientInfoBean;
        @BindView(R.id.tv_managerassign_back)
        TextView tv_managerassign_back;
        @BindView(R.id.by_managerassign_ok)
        Button by_managerassign_ok;
        @BindView(R.id.lv_managerassign)
        HomeListForScallView lv_managerassign;

        private String user_id;
        /**
         * An empty string means no row has been tapped yet. The confirm handler tests for exactly
         * this value, and starting with "" rather than null keeps its equals call from throwing.
         */
        private String bussiness_manager_id = "";

        @Override
        protected void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_clientinfomanagerassign);
            // Must run after setContentView so the bound views already exist in the inflated
            // layout.
            ButterKnife.bind(this);
            // Goes unchanged into both request URLs, the list query and the assign call.
            user_id = getIntent().getStringExtra("user_id");
            getData();
        }

        public void getData() {
            // Falls back to 0 when no "bid" is stored. For example, bid 12 and user_id "7" give
            // the query "?bussiness_id=12&user_id=7".
            int bid = SPUtils.getIntValue("bid", 0);
            try {
                CustomApplication.setRequest(Config.managerassign + "?bussiness_id="+bid+"&user_id="+user_id, null, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Log.i(TAG, "getData" + response.toString());
                        // Hands over the reply as text, which geDataSuccessed parses again as a
                        // whole.
                        geDataSuccessed(response.toString());
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        ToastUtil.show(ClientInfoManagerassignActivity.this, "获取员工失败");
                    }
                });

            } catch (Exception e) {
                Log.i("Exception", e.toString());
            }
        }

        /**
         * The list is filled only when errorCode is 0 and result is present. Any other code or a
         * null result leaves the list empty. A reply without errorCode makes getInt throw
         * JSONException, which is caught and printed.
         */
        private void geDataSuccessed(String json) {
            try {
                JSONObject mJsonObject = new JSONObject(json);
                int errorCode = mJsonObject.getInt("errorCode");
                if (errorCode == 0) {
                    clientInfoBean = JsonUtils.deserialize(json, ClientInfoManagerassignBean.class);

                    if (clientInfoBean.getResult() != null) {
                        // The same list object is captured by the click listener and given to the
                        // adapter, so a tapped position indexes the same entry in both.
                        final List<ClientInfoManagerassignBean.ResultBean> result = clientInfoBean.getResult();
                        final ClientInfoManagerassignListAdapter adapter = new ClientInfoManagerassignListAdapter(ClientInfoManagerassignActivity.this, result);
                        lv_managerassign.setAdapter(adapter);

                        lv_managerassign.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Log.i(TAG, "onItemClick: "+position+"  Bussiness_id "+result.get(position).getBussiness_manager_id());
                                // The new checked position only shows after the adapter is told to
                                // redraw, so getView can swap the row icons.
                                adapter.setChecked(position);
                                adapter.notifyDataSetInvalidated();
                                // Only a tap sets the id the confirm button sends. Tapping another
                                // row replaces it.
                                bussiness_manager_id = result.get(position).getBussiness_manager_id();
                            }
                        });

                    }

                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @OnClick({R.id.tv_managerassign_back, R.id.by_managerassign_ok})
        public void onclick(View v) {
            switch (v.getId()) {
                case R.id.tv_managerassign_back:
                    finish();
                    break;
                case R.id.by_managerassign_ok:

                    // Stops before any request when no row has been tapped, showing a prompt toast
                    // instead.
                    if (bussiness_manager_id.equals("")){
                        ToastUtil.show(ClientInfoManagerassignActivity.this, "请选择员工");
                        return;
                    }
                    try {

                        // For example, manager id "5" and user_id "7" give
                        // "?bussiness_manager_id=5&user_id=7" after the assign address.
                        CustomApplication.setRequest(Config.assign + "?bussiness_manager_id=" + bussiness_manager_id +"&user_id="+user_id, null, new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                Log.i(TAG, "by_managerassign_ok" + response.toString());
                                try {
                                    int errorCode = response.getInt("errorCode");
                                    // Only errorCode 0 closes the screen. Any other code shows a
                                    // failure toast and leaves the list open so another manager
                                    // can be tried.
                                    if (errorCode == 0) {
                                        ToastUtil.show(ClientInfoManagerassignActivity.this, "分配成功");
                                        finish();
                                    } else {
                                        ToastUtil.show(ClientInfoManagerassignActivity.this, "分配失败");
                                    }

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // A transport-level error shows the same failure toast as a
                                // nonzero errorCode.
                                ToastUtil.show(ClientInfoManagerassignActivity.this, "分配失败");
                            }
                        });

                    } catch (Exception e) {
                        Log.i("Exception", e.toString());
                    }

                    break;
            }
        }

    }
