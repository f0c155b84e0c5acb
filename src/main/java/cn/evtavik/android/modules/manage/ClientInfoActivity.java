/*
 * Shows one customer's detail screen. The intent extras user_id, type and isJiaoChe decide in
 * initView which bottom bar, labels and rows are visible. onResume re-applies some of those labels
 * and calls getData on every return to the foreground. getData fetches the customer record from
 * Config.customerdetail, and geDataSuccessed fills the text views and puts either the order list
 * or the follow-up list into lv_clientinfo. Click handlers open the follow-up, assignment and
 * new-order screens, switch the list to follow-up records, or show a call confirmation dialog.
 * Several handlers read clientInfoBean or resultBean, which stay null until a successful response
 * arrives.
 */
package cn.evtavik.android.modules.manage;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.orderlist.order.OrderActivity;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.widget.StretchScrollView;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户详情
 */
public class ClientInfoActivity extends BaseActivity {
    private static final String TAG = "ClientInfoActivity";
    /**
     * Read from the intent in initView. It is appended to the request URL and forwarded to the
     * follow-up and assignment screens. If the extra is absent, the URL carries the text null.
     */
    String user_id;
    /**
     * Stays null until a response with errorCode 0 has been parsed. resultBean is also set only
     * when that response's result is non-null.
     */
    ClientInfoBean clientInfoBean;
    ClientInfoBean.ResultBean resultBean;
    List<ClientInfoBean.ResultBean.CommentDataBean> commentDataBean;
    /**
     * Indexed by list position in the item click listener, so it must stay the same list that was
     * handed to ClientInfoListAdapter.
     */
    List<ClientInfoBean.ResultBean.OrderInfoBean> orderInfoBean;
    @BindView(R.id.tv_fregment_manage_toptitle)
    TextView tv_fregment_manage_toptitle;
    @BindView(R.id.tv_clientinfo_back)
    TextView tv_clientinfo_back;
    @BindView(R.id.tv_clientinfo_name)
    TextView tv_clientinfo_name;
    @BindView(R.id.tv_clientinfo_guishuname)
    TextView tv_clientinfo_guishuname;
    @BindView(R.id.tv_clientinfo_phonenum)
    TextView tv_clientinfo_phonenum;
    @BindView(R.id.tv_clientinfo_idnum)
    TextView tv_clientinfo_idnum;
    @BindView(R.id.tv_clientinfo_time1)
    TextView tv_clientinfo_time1;
    @BindView(R.id.tv_clientinfo_time2)
    TextView tv_clientinfo_time2;
    @BindView(R.id.tv_clientinfo_likecar)
    TextView tv_clientinfo_likecar;
    @BindView(R.id.tv_clientinfo_level)
    TextView tv_clientinfo_level;
    @BindView(R.id.tv_clientinfo_isDindan)
    TextView tv_clientinfo_isDindan;
    @BindView(R.id.lv_clientinfo)
    HomeListForScallView lv_clientinfo;

    @BindView(R.id.ll_clientinfo_bottom)
    LinearLayout ll_clientinfo_bottom;

    @BindView(R.id.tv_clientinfo_bottom_jinjian)
    TextView tv_clientinfo_bottom_jinjian;

    @BindView(R.id.tv_clientinfo_bottom_phone)
    TextView tv_clientinfo_bottom_phone;

    @BindView(R.id.tv_clientinfo_genjing)
    TextView tv_clientinfo_genjing;
    @BindView(R.id.bt_clientinfo_bottom_genjin)
    Button bt_clientinfo_bottom_genjin;
    @BindView(R.id.sv_clientinfo)
    StretchScrollView sv_clientinfo;

    public interface RequestPermissionType {
        /**
         * Passed to requestPermissions when asking for CALL_PHONE and matched again in
         * onRequestPermissionsResult.
         */
        int REQUEST_CODE_ASK_CALL_PHONE = 100;
    }

    /**
     * Created on first use in showCallDialog and reused for later dialogs.
     */
    DialogUtil callDialogUtil;

    @BindView(R.id.ll_clientinfo_bottom_evtavik)
    LinearLayout ll_clientinfo_bottom_evtavik;
    @BindView(R.id.ll_clientinfo_bottom_yuangong)
    LinearLayout ll_clientinfo_bottom_yuangong;
    @BindView(R.id.tv_clientinfo_bottom_fendan)
    TextView tv_clientinfo_bottom_fendan;
    @BindView(R.id.ll_clientinfo_idnum)
    LinearLayout ll_clientinfo_idnum;

    /**
     * initView overwrites type and isJiaoChe with the intent extras, so these initial values never
     * survive. An absent extra leaves null, which every comparison below checks before calling
     * equals.
     */
    private String type = "";
    private String isJiaoChe = "-1";
    private String isClienInfoLayout = "1";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientinfo);
        // Binding must happen before initView, which reads the bound views right away.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // The list sits inside the stretch scroll view. It is made non-focusable and the scroll
        // view is sent to the top, so the screen opens at the header rather than at the list.
        lv_clientinfo.setFocusable(false);
        sv_clientinfo.smoothScrollTo(0, 0);
        Intent intent = getIntent();
        user_id = intent.getStringExtra("user_id");
        type = intent.getStringExtra("type");
        isJiaoChe = intent.getStringExtra("isJiaoChe");
        Log.i(TAG, "initView: type  " + type);
        Log.i(TAG, "initView: isJiaoChe  " + isJiaoChe);

        // The stored default is 0, so only an explicit -1 for is_business enters this branch. It
        // always hides the assignment button, and for type "1" with isJiaoChe "0" it also swaps
        // the evtavik bottom bar for the yuangong one.
        if (SPUtils.getIntValue("is_business", 0) == -1) {
            tv_clientinfo_bottom_fendan.setVisibility(View.GONE);
            if (type != null && type.equals("1") && isJiaoChe != null && isJiaoChe.equals("0")) {
                ll_clientinfo_bottom_yuangong.setVisibility(View.VISIBLE);
                ll_clientinfo_bottom_evtavik.setVisibility(View.GONE);
            }
        }
        // type "0" shows the bottom bar and level and labels the list as follow-up records. type
        // "1" shows the follow-up button and ID number row, and the button text depends on
        // isJiaoChe. Any other value, or null, keeps the layout's defaults.
        if (type != null && type.equals("0")) {
            ll_clientinfo_bottom.setVisibility(View.VISIBLE);
            tv_clientinfo_level.setVisibility(View.VISIBLE);
            tv_clientinfo_isDindan.setText("跟进记录");
        } else if (type != null && type.equals("1")) {
            tv_clientinfo_genjing.setVisibility(View.VISIBLE);
            ll_clientinfo_idnum.setVisibility(View.VISIBLE);
            if (isJiaoChe != null && isJiaoChe.equals("1")) {
                tv_clientinfo_genjing.setText("跟进历史");
            } else if (isJiaoChe != null && isJiaoChe.equals("0")) {
                tv_clientinfo_genjing.setText("跟进记录");
            }
        }
    }

    /**
     * Sends the detail request with user_id as a query parameter. Success hands the body to
     * geDataSuccessed, and network errors are ignored, so the screen keeps whatever it showed
     * before. Exceptions thrown while building the request are only logged.
     */
    public void getData() {
        try {
            CustomApplication.setRequest(Config.customerdetail + "?user_id=" + user_id, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "getData" + response.toString());
                    // The JSONObject is turned back into a string because geDataSuccessed parses
                    // the text twice: once for errorCode and once into ClientInfoBean.
                    geDataSuccessed(response.toString());

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    /**
     * Fills the screen from a response body. A missing or non-integer errorCode throws
     * JSONException, which is printed and leaves the views unchanged. Any errorCode other than 0,
     * or a null result, also leaves everything unchanged.
     */
    private void geDataSuccessed(String response) {
        try {

            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                clientInfoBean = JsonUtils.deserialize(response, ClientInfoBean.class);
                if (clientInfoBean.getResult() != null) {
                    isClienInfoLayout = "1";
                    resultBean = clientInfoBean.getResult();
                    /**
                     * 将数据显示在客户详情上
                     */
                    tv_clientinfo_name.setText(resultBean.getBaseInfo().getRealname());
                    // Appending an empty string makes the setText argument a String whatever type
                    // the getter returns. A null reference shows up as the text null.
                    tv_clientinfo_phonenum.setText(resultBean.getBaseInfo().getPhone_number()+"");
                    tv_clientinfo_idnum.setText(resultBean.getBaseInfo().getIdcard()+"");
                    tv_clientinfo_time2.setText(resultBean.getBaseInfo().getAssign_time()+"");
                    tv_clientinfo_time1.setText(resultBean.getBaseInfo().getRegister_time()+"");
                    tv_clientinfo_guishuname.setText(resultBean.getBaseInfo().getBelong());

                    tv_clientinfo_likecar.setText(resultBean.getBaseInfo().getIntention_carinfo());

                    tv_clientinfo_level.setText(resultBean.getBaseInfo().getLevel());

                    // The order count from the server, not the list size, picks the branch. For
                    // example, orderCount 2 with two orders installs the order adapter, while
                    // orderCount 0 with three comments installs the follow-up adapter. A nonzero
                    // count with an empty or null order list installs nothing, so lv_clientinfo
                    // keeps its previous adapter.
                    if (resultBean.getOrderCount() != 0) {
                        if (clientInfoBean.getResult().getOrderInfo() != null && clientInfoBean.getResult().getOrderInfo().size() > 0) {
                            /**
                             * 订单数据
                             */
                            orderInfoBean = resultBean.getOrderInfo();
                            ClientInfoListAdapter clientInfoListAdapter = new ClientInfoListAdapter(ClientInfoActivity.this, orderInfoBean);
                            lv_clientinfo.setAdapter(clientInfoListAdapter);
                            // The listener is set again on each successful refresh. The clicked
                            // position picks the order whose id is passed to OrderDetailActivity.
                            lv_clientinfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    Intent intent = new Intent(ClientInfoActivity.this, OrderDetailActivity.class);
                                    intent.putExtra("orderid", orderInfoBean.get(position).getOrder_id());
                                    startActivity(intent);
                                }
                            });
                        }
                    } else {
                        /**
                         * 跟进记录
                         */
                        if (clientInfoBean.getResult().getCommentData() != null && clientInfoBean.getResult().getCommentData().size() > 0) {
                            commentDataBean = resultBean.getCommentData();
                            // The number in the header comes from getCommentCount, which can
                            // differ from the size of the list being shown.
                            tv_clientinfo_isDindan.setText("跟进记录 ( 共 " + clientInfoBean.getResult().getCommentCount() + " 次 )");
                            ClientInfoFollowListAdapter clientInfoListAdapter = new ClientInfoFollowListAdapter(ClientInfoActivity.this, commentDataBean);
                            lv_clientinfo.setAdapter(clientInfoListAdapter);
                        }
                    }


                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_clientinfo_back, R.id.tv_clientinfo_genjing, R.id.tv_clientinfo_bottom_jinjian, R.id.tv_clientinfo_bottom_phone, R.id.tv_clientinfo_bottom_fendan, R.id.ll_clientinfo_bottom_yuangong,R.id.bt_clientinfo_bottom_genjin})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_clientinfo_back:
                finish();
                break;
            case R.id.bt_clientinfo_bottom_genjin:
                Intent followIntent = new Intent(this, FollowUpRecordActivity.class);
                followIntent.putExtra("user_id", user_id);
                // isJiaoChe is forwarded only when it is "0"; otherwise FollowUpRecordActivity
                // receives no such extra.
                if (isJiaoChe != null && isJiaoChe.equals("0")) {
                    followIntent.putExtra("isJiaoChe", "0");
                }
                startActivity(followIntent);
                break;
            case R.id.tv_clientinfo_genjing:
                // Switches this screen in place from the customer view to the follow-up view,
                // without starting a new activity. It needs clientInfoBean to have been loaded by
                // an earlier successful response; until then the tap does nothing. For isJiaoChe
                // "0" it shows the bottom bar but hides the new-order button.
                if (clientInfoBean == null || clientInfoBean.getResult() == null) {
                    break;
                }
                if (isJiaoChe != null && isJiaoChe.equals("0")) {
                    ll_clientinfo_bottom.setVisibility(View.VISIBLE);
                    tv_clientinfo_bottom_jinjian.setVisibility(View.GONE);
                }
                // onResume resets this title and hides the bottom bar again for isJiaoChe "0", and
                // getData reinstalls the adapter. Returning from another screen therefore brings
                // back the customer view.
                tv_fregment_manage_toptitle.setText("跟进记录");
                tv_clientinfo_genjing.setVisibility(View.GONE);
                ll_clientinfo_idnum.setVisibility(View.GONE);
                tv_clientinfo_level.setVisibility(View.VISIBLE);
                tv_clientinfo_isDindan.setText("跟进记录 ( 共 " + clientInfoBean.getResult().getCommentCount() + " 次 )");
                ClientInfoFollowListAdapter clientInfoListAdapter = new ClientInfoFollowListAdapter(ClientInfoActivity.this, clientInfoBean.getResult().getCommentData());
                lv_clientinfo.setAdapter(clientInfoListAdapter);
                // The order rows' listener must not outlive them.
                lv_clientinfo.setOnItemClickListener(null);
                break;
            case R.id.tv_clientinfo_bottom_phone:
            // Both the phone button and the yuangong bottom bar open the same call confirmation
            // dialog.
            case R.id.ll_clientinfo_bottom_yuangong:
                showCallDialog();
                break;
            case R.id.tv_clientinfo_bottom_fendan:
                Intent intent = new Intent(this, ClientInfoManagerassignActivity.class);
                intent.putExtra("user_id", user_id);
                startActivity(intent);
                break;
            case R.id.tv_clientinfo_bottom_jinjian:
                // Pre-fills the new-order screen with the customer's name, phone number and ID
                // number from the loaded record. This needs resultBean to be set; until then the
                // tap does nothing.
                if (resultBean == null) {
                    break;
                }
                Intent intent1 = new Intent(this, OrderActivity.class);
                intent1.putExtra("realname", resultBean.getBaseInfo().getRealname());
                intent1.putExtra("phone_number", resultBean.getBaseInfo().getPhone_number());
                intent1.putExtra("idcard", resultBean.getBaseInfo().getIdcard());
                startActivity(intent1);
                break;
        }
    }

    /**
     * A fresh dialog layout is inflated on every call while the DialogUtil instance is reused. The
     * dialog title shows the customer's phone number, with buttons to cancel or to call. Before the
     * customer record has loaded there is no number, and no dialog is shown.
     */
    private void showCallDialog() {
        if (resultBean == null) {
            return;
        }
        if (callDialogUtil == null) {
            callDialogUtil = new DialogUtil(this);
        }
        View view = LayoutInflater.from(this).inflate(R.layout.layout_dialog_login_out, null);
        callDialogUtil.showLoginListDialog("", view);
        TextView layout_login_quxiao = (TextView) view.findViewById(R.id.layout_login_quxiao);
        TextView layout_login_queding = (TextView) view.findViewById(R.id.layout_login_queding);
        TextView layout_login_tilte = (TextView) view.findViewById(R.id.layout_login_tilte);
        layout_login_tilte.setText(resultBean.getBaseInfo().getPhone_number()+"");
        layout_login_tilte.setTextColor(Color.parseColor("#212121"));
        layout_login_quxiao.setText("取消");
        layout_login_quxiao.setTextColor(Color.parseColor("#0370E7"));
        layout_login_queding.setText("呼叫");
        layout_login_queding.setTextColor(Color.parseColor("#0370E7"));
        layout_login_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callDialogUtil != null) {
                    callDialogUtil.dismissDialog();
                }
            }
        });
        layout_login_queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callDialogUtil != null) {
                    callDialogUtil.dismissDialog();
                }
                // ACTION_CALL places the call directly rather than opening the dialer. On Android
                // 6.0 and later that needs the CALL_PHONE permission to be granted at run time.
                Intent intentphone = new Intent(Intent.ACTION_CALL,
                        Uri.parse("tel:" + resultBean.getBaseInfo().getPhone_number()));
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(ClientInfoActivity.this, android.Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        // This branch only asks for the permission and starts no call.
                        // onRequestPermissionsResult does nothing on a grant, so the user has to
                        // tap call again afterwards.
                        ActivityCompat.requestPermissions(ClientInfoActivity.this, new String[]{android.Manifest.permission.CALL_PHONE}, RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE);
                    } else {
                        startActivity(intentphone);
                    }

                } else {
                    //直接打电话
                    startActivity(intentphone);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For isJiaoChe "0" every resume puts back the customer-order view: the follow-up button
        // is shown, the bottom bar hidden, and the header and title reset. This undoes the
        // follow-up view set by the tv_clientinfo_genjing click.
        if (isJiaoChe != null && isJiaoChe.equals("0")) {
            tv_clientinfo_genjing.setVisibility(View.VISIBLE);
            ll_clientinfo_bottom.setVisibility(View.GONE);
            tv_clientinfo_isDindan.setText("客户订单");
            tv_fregment_manage_toptitle.setText("客户详情");
        }
        // The data is fetched again on every resume, so changes made on the follow-up or
        // assignment screens show up on return.
        getData();
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, String permissions[], int[] grantResults) {
        // Only request code 100 is handled here; every other code is passed on to the superclass.
        switch (requestCode) {
            case RequestPermissionType.REQUEST_CODE_ASK_CALL_PHONE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
