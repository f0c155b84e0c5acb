/*
 * Lists the car dealers under one business manager and lets the user delete them by swiping. The
 * manager id comes from the launching Intent. getData posts it to Config.managerbusinesslist, and
 * getDataSuccessed parses the reply into CarDealerManageBean, fills the count label and installs a
 * fresh adapter. A swipe delete stores the row position in delposition and sends that row's bid to
 * Config.deletemanager; getdelectSuccessed then removes the row and lowers count when errorCode is
 * 0. The list is fetched in onCreate and again in every onResume.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.swipemenulistview.SwipeMenu;
import cn.evtavik.android.swipemenulistview.SwipeMenuCreator;
import cn.evtavik.android.swipemenulistview.SwipeMenuItem;
import cn.evtavik.android.swipemenulistview.SwipeMenuListView;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ScreenUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 管理车商   员工详情   管理车商员工信息
 */
public class CarDealerManageActivity extends BaseActivity {
    private static final String TAG = "CarDealerManageActivity";
    @BindView(R.id.tv_cardealer_manage_back)
    TextView tv_cardealer_manage_back;
    @BindView(R.id.tv_cardealer_manage_count)
    TextView tv_cardealer_manage_count;
    @BindView(R.id.bt_cardealer_manage_add)
    Button bt_cardealer_manage_add;
    @BindView(R.id.lv_cardealer_manage_list)
    SwipeMenuListView lv_cardealer_manage_list;
    @BindView(R.id.rl_cardealermanage_bg)
    RelativeLayout rl_cardealermanage_bg;//暂无数据布局

    /**
     * Replaced on every load that returns rows; stays null until the first such load.
     */
    private CarDealerManageListAdapter adapter;
    /**
     * Starts from the server's count and is then lowered locally after each successful delete,
     * without a refetch.
     */
    private int count;

    private String business_manager_id;
    /**
     * The same list object the adapter displays, so a removal here shows up after
     * notifyDataSetChanged.
     */
    private List<CarDealerManageBean.ResultBean.ManagerBusinessDataBean> managerBusinessDataBean;

    /**
     * Position of the row whose delete request is pending; read back when the delete reply
     * arrives.
     */
    private int delposition = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardealer_manage);
        ButterKnife.bind(this);
        initView();
        // initData has to run first, because getData sends the business_manager_id that initData
        // reads from the Intent.
        initData();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on each return to the screen, for example after CarDealerSelectActivity
        // closes. On first launch onResume follows onCreate, so two list requests go out.
        getData();
    }

    private void initView() {
        // Each row gets a single red delete item 90dp wide, which is why index 0 is the only case
        // handled below.
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                // set item width
                deleteItem.setWidth(ScreenUtils.dp2px(CarDealerManageActivity.this, 90));
                // set item title
                deleteItem.setTitle("删除");
                // set item title fontsize
                deleteItem.setTitleSize(18);
                // set item title font color
                deleteItem.setTitleColor(Color.WHITE);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lv_cardealer_manage_list
                .setMenuCreator(creator);

        lv_cardealer_manage_list
                .setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                        switch (index) {
                            case 0:
                                // delete
                                delposition = position;
                                // Looks up the swiped row in the current list by position; a null
                                // bid becomes the text "null" through the + "" concatenation.
                                String bussiness_id = managerBusinessDataBean.get(position).getBid() + "";
                                DelectInfo(bussiness_id);
                                break;
                        }
                        return false;
                    }
                });
    }

    /**
     * Sends the dealer id in the query string with a null body, unlike getData, which sends a JSON
     * body.
     */
    private void DelectInfo(String bussiness_id) {
        Log.i(TAG, "DelectInfo: bussiness_id    " + bussiness_id);

        try {
            CustomApplication.setRequest(Config.deletemanager + "?bussiness_id=" + bussiness_id
                    , null, new Response.Listener() {
                        @Override
                        public void onResponse(Object response) {
                            getdelectSuccessed(response.toString());

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A failed delete is only logged, and the row stays in the list.
                            Log.i(TAG, "onErrorResponse: " + error);
                        }
                    });

        } catch (Exception e) {
            Log.i("Exception", e.toString());

        }
    }

    /**
     * Handles the delete reply. On errorCode 0 it drops the row at delposition, redraws the list
     * and lowers the label, so "（5）" becomes "（4）". Any other code, or a reply that fails to
     * parse, leaves the list unchanged.
     */
    public void getdelectSuccessed(String result){
        Log.i(TAG, "getdelectSuccessed: " + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(CarDealerManageActivity.this, "删除成功");
                // Relies on delposition still holding the position of the row that was swiped.
                managerBusinessDataBean.remove(delposition);
                adapter.notifyDataSetChanged();
                count --;
                tv_cardealer_manage_count.setText("管理车商  （" + count + "）  个");
            }
        } catch (Exception e) {
        }
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra leaves business_manager_id null, and JSONObject.put then leaves the key
        // out of the request body.
        if (intent != null) {
            business_manager_id = intent.getStringExtra("business_manager_id");
        }
    }

    /**
     * Posts {"business_manager_id": id} and passes the reply text to getDataSuccessed; a network
     * error shows the empty-data layout instead.
     */
    public void getData() {
        try {
            JSONObject param = new JSONObject();
            param.put("business_manager_id", business_manager_id);
            CustomApplication.setRequest(Config.managerbusinesslist
                    , param
                    , new Response.Listener() {
                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResponse(Object response) {
                            Log.i(TAG, "getData=" + response.toString());

                            getDataSuccessed(response.toString());
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Only the empty-data layout changes; any list and count from an
                            // earlier load stay as they were.
                            rl_cardealermanage_bg.setVisibility(View.VISIBLE);
                        }
                    });

        } catch (Exception e) {
            Log.i("Exception", e.toString());

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void getDataSuccessed(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                CarDealerManageBean carDealerManageBean = JsonUtils.deserialize(result,
                        CarDealerManageBean.class);
                CarDealerManageBean.ResultBean resultBean = carDealerManageBean.getResult();

                // A count of 0 shows the empty-data layout but does not reset the adapter, so rows
                // from an earlier load remain underneath.
                if (resultBean.getCount() != 0) {
                    rl_cardealermanage_bg.setVisibility(View.GONE);

                    count = resultBean.getCount();
                    tv_cardealer_manage_count.setText("管理车商  （" + resultBean.getCount() + "）  个");
                    // With a non-zero count but an empty list, the label is updated and the
                    // previous adapter is kept.
                    if (resultBean.getManagerBusinessData().size() != 0) {
                        managerBusinessDataBean = resultBean.getManagerBusinessData();
                        // A new adapter on each load, so the list scrolls back to the top after
                        // every refresh.
                        adapter = new CarDealerManageListAdapter(this, managerBusinessDataBean);
                        lv_cardealer_manage_list.setAdapter(adapter);
                    }
                } else {
                    rl_cardealermanage_bg.setVisibility(View.VISIBLE);
                }
            } else {
                rl_cardealermanage_bg.setVisibility(View.VISIBLE);
            }
        } catch (JSONException e) {
            rl_cardealermanage_bg.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @OnClick({R.id.tv_cardealer_manage_back, R.id.bt_cardealer_manage_add})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_cardealer_manage_back:
                finish();
                break;
            case R.id.bt_cardealer_manage_add:
                Intent intent = new Intent(CarDealerManageActivity.this, CarDealerSelectActivity.class);
                // Forwards the manager id so the select screen works on the same manager.
                intent.putExtra("business_manager_id", business_manager_id);
                startActivity(intent);
                break;
        }
    }
}
