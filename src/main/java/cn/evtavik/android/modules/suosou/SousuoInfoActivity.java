/*
 * Shows the orders that match a search term passed in by SousuoActivity. initData puts the term in
 * a read-only box and requests one page of the order list for the stored bid and is_business
 * values, filtered by that term. getData turns the JSON reply into a list adapter. A network
 * error, a parse failure or a nonzero errorCode shows the empty-result layout instead. Tapping an
 * order opens its detail page, and tapping the search box goes back to SousuoActivity to search
 * again.
 */
package cn.evtavik.android.modules.suosou;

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
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.orderlist.OrderFragmentDaily;
import cn.evtavik.android.modules.orderlist.OrderListAdapter;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONObject;

/**
 * 简介  搜索到订单详情
 */
public class SousuoInfoActivity extends BaseActivity {
    private static final String TAG = "SousuoInfoActivity";
    @BindView(R.id.activty_sousuoinfo_back)
    RelativeLayout activty_sousuoinfo_back;
    @BindView(R.id.activty_sousuoinfo_dingdan)
    EditText activty_sousuoinfo_dingdan;
    @BindView(R.id.lv_sousuoinfo)
    ListViewForScrollView lv_sousuoinfo;
    @BindView(R.id.ll_souuoinf_null)
    LinearLayout ll_souuoinf_null;
    private OrderListAdapter adapter;
    /**
     * Set only by getData when a reply succeeds. The item click handler indexes it by list
     * position, which matches because the adapter is built from the same list.
     */
    private List<OrderFragmentDaily.Orderlist> orderList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sousuo_info);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        // The box is made unfocusable so it cannot be typed in. A tap on it is handled by onclick
        // instead, which reopens the search page.
        activty_sousuoinfo_dingdan.setCursorVisible(false);//设置输入框中的光标不可见
        activty_sousuoinfo_dingdan.setFocusable(false);//无焦点
        activty_sousuoinfo_dingdan.setFocusableInTouchMode(false);//触摸时也得不到焦点
        // 获取搜索传递过来的数据
        Intent intent = getIntent();
        String keyword = intent.getStringExtra("dingdanInfo");
        activty_sousuoinfo_dingdan.setText(keyword);

        //调用订单接口
        try {
            int is_business = SPUtils.getIntValue("is_business", 0);
            final int bid = SPUtils.getIntValue("bid", 0);
            // Example: bid 7, is_business 1 and the term "A1" give
            // "?bid=7&is_business=1&page=1&pagesize=50&username=A1", so at most 50 matching orders
            // are shown; the term is URL-encoded. Both stored values default to 0 when absent.
            CustomApplication.setRequest(Config.getorderlist + "?bid=" + bid + "&is_business=" + is_business
                    + "&page=" + 1 + "&pagesize=" + 50 + "&username=" + URLEncoder.encode(keyword, "UTF-8"), null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "onResponse: " + response.toString());
                    // The reply is turned back into a string because getData parses text.
                    getData(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i(TAG, "onErrorResponse: " + error);
                    ll_souuoinf_null.setVisibility(View.VISIBLE);
                }
            });
        } catch (Exception e) {
        }

        //搜索到订单listview的点击事件
        lv_sousuoinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    Intent intent = new Intent(getApplicationContext(), OrderDetailActivity.class);
                    intent.putExtra("orderid", orderList.get(i).getId());
                    intent.putExtra("statusid", orderList.get(i).getStatus());
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });
    }

    //接受订单接口数据并解析
    public void getData(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            Log.i(TAG, "result========     " + result);
            //有返回数据
            if (jsonObject.getInt("errorCode") == 0) {
                OrderFragmentDaily fragmentDaily = JsonUtils.deserialize(result, OrderFragmentDaily.class);
                // When deserialization yields null, neither the list nor the empty layout changes.
                if (fragmentDaily != null) {
                    orderList = fragmentDaily.getResult();
                    adapter = new OrderListAdapter(this, orderList);
                    lv_sousuoinfo.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A nonzero errorCode and any exception below both show the same empty layout.
                ll_souuoinf_null.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            ll_souuoinf_null.setVisibility(View.VISIBLE);
            Log.i("e", e.toString());
        }
    }

    @OnClick({R.id.activty_sousuoinfo_back, R.id.activty_sousuoinfo_dingdan})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activty_sousuoinfo_back://返回按钮
                finish();
                break;
            case R.id.activty_sousuoinfo_dingdan://订单搜索框
                // Finishing here replaces this page with a new search page rather than stacking
                // one on top of it.
                startActivity(new Intent(SousuoInfoActivity.this, SousuoActivity.class));
                finish();
                break;
        }
    }
}
