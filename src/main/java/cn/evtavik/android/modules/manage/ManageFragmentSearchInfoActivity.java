/*
 * Shows customer search results for the term passed in the "dingdanInfo" extra. initData puts the
 * term in a read-only field and requests Config.customerinfo with the stored bid and is_business
 * values. The response listener hands the JSON text to getData. getData checks errorCode, lists
 * the parsed records with ManageRightListAdapter and opens ClientInfoActivity for a tapped row.
 * Tapping the term field starts a new search screen and closes this one.
 */
package cn.evtavik.android.modules.manage;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.orderlist.OrderFragmentDaily;
import cn.evtavik.android.modules.orderlist.OrderListAdapter;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 功能描述：管理搜索结果
 */

public class ManageFragmentSearchInfoActivity extends BaseActivity {

    @BindView(R.id.ll_searchinfo_null)
    LinearLayout ll_searchinfo_null;
    @BindView(R.id.activty_searchinfo_dingdan)
    EditText activty_searchinfo_dingdan;

    private static final String TAG = "ManageFragmentSearchInfoActivity";

    private List<OrderFragmentDaily.Orderlist> orderList;
    private OrderListAdapter adapter;
    @BindView(R.id.activty_searchinfo_back)
    RelativeLayout activty_searchinfo_back;
    @BindView(R.id.lv_searchinfo)
    ListViewForScrollView lv_searchinfo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_search_info);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // Cursor and focus are disabled so a tap never starts editing here. The tap reaches
        // onclick instead, which returns to the search screen.
        activty_searchinfo_dingdan.setCursorVisible(false);
        activty_searchinfo_dingdan.setFocusable(false);
        activty_searchinfo_dingdan.setFocusableInTouchMode(false);
        Intent intent = getIntent();
        final String dingdanInfo = intent.getStringExtra("dingdanInfo");
        activty_searchinfo_dingdan.setText(dingdanInfo);
        try {
            // Both values default to 0 when not stored. With bid 12, is_business 1 and the term
            // abc, the query is ?bid=12&is_business=1&type=0&level=&user_name=abc.
            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);
            CustomApplication.setRequest(Config.customerinfo + "?bid=" + bid + "&is_business=" + is_business + "&type=0&level=&user_name=" +
                    URLEncoder.encode(dingdanInfo, "UTF-8"), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "initData" + response.toString());
                    getData(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });

        } catch (Exception e) {
            // Catches only exceptions thrown while building or queueing the request. The response
            // arrives later in the listener, outside this try.
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Parses twice: first only errorCode, then the whole text into ManageFragmentRigthListBean. A
     * non-zero code, or a null or empty data list, shows the same no-data toast and leaves the
     * list as it was.
     */
    public void getData(String json) {
        try {
            int errorCode = new JSONObject(json).getInt("errorCode");
            if (errorCode == 0) {
                ManageFragmentRigthListBean manageFragmentRigthListBean = JsonUtils.deserialize(json, ManageFragmentRigthListBean.class);
                final List<ManageFragmentRigthListBean.ResultBean.DataBean> resultBean = manageFragmentRigthListBean.getResult().getData();
                if (resultBean == null || resultBean.size() < 1) {
                    ToastUtil.show(this, "暂无数据");
                } else {
                    ManageRightListAdapter manageRightListAdapter = new ManageRightListAdapter(this, resultBean);
                    lv_searchinfo.setAdapter(manageRightListAdapter);
                    lv_searchinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                            Intent intent = new Intent(ManageFragmentSearchInfoActivity.this, ClientInfoActivity.class);
                            // The row position indexes resultBean directly, because this list adds
                            // no header.
                            intent.putExtra("user_id", resultBean.get(i).getUser_id());
                            // As on the customers tab: a record of type 0 is sent as "1" with
                            // isJiaoChe "1", type 2 as "1" with isJiaoChe "0", any other type as "0".
                            if (resultBean.get(i).getType() == 0) {
                                intent.putExtra("type", "1");
                                intent.putExtra("isJiaoChe", "1");
                            } else if (resultBean.get(i).getType() == 2) {
                                intent.putExtra("type", "1");
                                intent.putExtra("isJiaoChe", "0");
                            } else {
                                intent.putExtra("type", "0");
                            }
                            startActivity(intent);
                        }
                    });
                }
            } else {
                ToastUtil.show(this, "暂无数据");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.activty_searchinfo_back, R.id.activty_searchinfo_dingdan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activty_searchinfo_back://返回
                finish();
                break;
            case R.id.activty_searchinfo_dingdan://编辑
                // The search screen also finishes after saving, so it starts this screen afresh
                // for the next term.
                startActivity(new Intent(this, ManageFragmentSearchActivity.class));
                finish();
                break;
        }
    }
}
