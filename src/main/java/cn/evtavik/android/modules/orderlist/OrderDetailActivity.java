/*
 * Shows one order's details. onCreate reads orderid and statusid from the launching Intent, binds
 * the views, and starts two asynchronous requests through CustomApplication. The first stores a
 * CarInfo for the confirm-car screen. The second fills the customer, plan and timeline texts, then
 * paints a seven-stage progress track from order_status and substatus. A SwitchView swaps the
 * order-info panel for the progress panel, and RejectInfo sizes the third connector line once
 * layout has run. Button clicks open other screens, or request a contract URL, and the chejiahao
 * button picks its path from the text that the status rendering last wrote to it.
 */
package cn.evtavik.android.modules.orderlist;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.entity.CarInfo;
import cn.evtavik.android.modules.orderlist.confirmcar.ConfirmCarActivity;
import cn.evtavik.android.modules.orderlist.handcar.HandcarActivity;
import cn.evtavik.android.modules.user.mvp.info.InfoDetailActivity;
import cn.evtavik.android.utils.JsonUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.duma.ld.mylibrary.SwitchView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity extends BaseActivity {
    private static final String TAG = "OrderDetailActivity";
    /**
     * Replaced in onCreate by the "orderid" extra. It is appended to every request URL here and
     * passed on as an extra to each child screen. If the extra is absent, getStringExtra returns
     * null, and string concatenation then puts the text null into the URLs.
     */
    private String orderid = "";
    /**
     * Overwritten from baseinfo in getOrderDetail and shown in the car-type label.
     */
    private String car_version = "";
    /**
     * Read from the "statusid" extra, defaulting to 0. While the timeline entries are processed, a
     * negative value greys out and disables the supplementary-info button.
     */
    private int statusid = 0;
    /**
     * Stays null until getcarInfo gets a response with errorCode 0. It is sent to
     * ConfirmCarActivity as an extra, so a click that lands before that response passes null.
     */
    private CarInfo carInfo = null;

    /**
     * Progress panel, made visible when the switch is checked and hidden when it is unchecked.
     */
    @BindView(R.id.order_detail_progress)
    LinearLayout order_detail_progress;
    /**
     * Customer and order labels that getOrderDetail fills straight from the baseinfo object, one
     * JSON key per view.
     */
    @BindView(R.id.activity_order_detail_bianhao)
    TextView activity_order_detail_bianhao;
    @BindView(R.id.activity_order_cartype)
    TextView activity_order_cartype;
    @BindView(R.id.activity_order_kehu_name)
    TextView activity_order_kehu_name;
    @BindView(R.id.activity_order_kehu_dianhua)
    TextView activity_order_kehu_dianhua;
    @BindView(R.id.activity_order_kehu_idcard)
    TextView activity_order_kehu_idcard;

    @BindView(R.id.activity_order_kehu_bankcard)
    TextView activity_order_kehu_bankcard;
    @BindView(R.id.activity_order_guishu)
    TextView activity_order_guishu;

    /**
     * Purchase-plan labels. getOrderDetail sets each one to a fixed Chinese prefix, the planinfo
     * value, and a unit suffix (元 for amounts, 期 for periods).
     */
    @BindView(R.id.activity_order_gouche_fangan)
    TextView activity_order_gouche_fangan;
    @BindView(R.id.activity_order_shoufu)
    TextView activity_order_shoufu;
    @BindView(R.id.activity_order_zhuqi_yuegong)
    TextView activity_order_zhuqi_yuegong;
    @BindView(R.id.activity_order_qishu)
    TextView activity_order_qishu;
    @BindView(R.id.activity_order_zhanqi_qishu)
    TextView activity_order_zhanqi_qishu;
    @BindView(R.id.activity_order_zhuqi_weikuan)
    TextView activity_order_zhuqi_weikuan;

    @BindView(R.id.activity_order_remark)
    TextView activity_order_remark;
    @BindView(R.id.activity_order_zhanqi_yuegong)
    TextView activity_order_zhanqi_yuegong;
    /**
     * Stage titles. setTextClear sets all of them to their completed wording, then each status
     * branch rewrites the titles of stages not yet reached to an "in progress" or "pending"
     * wording.
     */
    @BindView(R.id.activity_orderstatus_chusheng_title)
    TextView activity_orderstatus_chusheng_title;
    @BindView(R.id.activity_orderstatus_buchongziliao_title)
    TextView activity_orderstatus_buchongziliao_title;
    @BindView(R.id.activity_orderstatus_fusheng_title)
    TextView activity_orderstatus_fusheng_title;
    @BindView(R.id.activity_orderstatus_qianyue_title)
    TextView activity_orderstatus_qianyue_title;
    @BindView(R.id.activity_orderstatus_tijiaoshoufukuan_title)
    TextView activity_orderstatus_tijiaoshoufukuan_title;
    @BindView(R.id.activity_orderstatus_jiaoche_title)
    TextView activity_orderstatus_jiaoche_title;
    /**
     * Stage icons. The ic_icon_details_order_s drawable marks a stage as reached and
     * ic_icon_details_order_n marks it as not reached; the status branches in getOrderDetail
     * choose between the two for each icon.
     */
    @BindView(R.id.activity_order_dingdan_shengcheng_image)
    ImageView activity_order_dingdan_shengcheng_image;//订单生成
    @BindView(R.id.activity_order_dingdan_chusheng_image)
    ImageView activity_order_dingdan_chusheng_image;//初审
    @BindView(R.id.activity_order_dingdan_buchongziliao_image)
    ImageView activity_order_dingdan_buchongziliao_image;//补充资料
    @BindView(R.id.activity_order_dingdan_fusheng_image)
    ImageView activity_order_dingdan_fusheng_image;//复审
    @BindView(R.id.activity_order_dingdan_qianyue_image)
    ImageView activity_order_dingdan_qianyue_image;//签约
    @BindView(R.id.activity_order_detail_tijiaoshoufu_image)
    ImageView activity_order_detail_tijiaoshoufu_image;//首付
    @BindView(R.id.activity_order_detail_jiaoche_image)
    ImageView activity_order_detail_jiaoche_image;//交车

    /**
     * Stage time texts. Each receives the datetime of the timeline entry whose stage label matches
     * it; the supplementary-info text can also receive a rejectTime.
     */
    @BindView(R.id.activity_order_dingdan_chusheng_text)
    TextView activity_order_dingdan_chusheng_text;//初审
    @BindView(R.id.activity_order_dingdan_shengcheng_text)
    TextView activity_order_dingdan_shengcheng_text;//订单生成
    @BindView(R.id.activity_order_detail_buchongziliao_text)
    TextView activity_order_detail_buchongziliao_text;//补充资料
    @BindView(R.id.activity_order_detail_fusheng_text)
    TextView activity_order_detail_fusheng_text;//复审
    @BindView(R.id.activity_order_detail_qianyue_text)
    TextView activity_order_detail_qianyue_text;//签约
    @BindView(R.id.activity_order_detail_tijiaoshoufu_text)
    TextView activity_order_detail_tijiaoshoufu_text;//首付
    @BindView(R.id.activity_order_detail_jiaoche_text)
    TextView activity_order_detail_jiaoche_text;//交车

    /**
     * Its text decides what onclick does. Once a status branch has set it to 查看交车合同, a click
     * requests the contract view; otherwise a click opens ConfirmCarActivity.
     */
    @BindView(R.id.activity_order_detail_chejiahao)
    Button activity_order_detail_chejiahao;
    /**
     * Opens HandcarActivity. For order_status 5 and 6 with certain substatus values, the status
     * branches relabel it 确认交车 and enable or disable it.
     */
    @BindView(R.id.activity_order_detail_jiaochezhaopian)
    Button activity_order_detail_jiaochezhaopian;
    /**
     * Opens InfoDetailActivity. Statuses 1 and 2 enable it, statuses 3 to 6 disable it, and a
     * negative statusid disables it while the timeline loop runs.
     */
    @BindView(R.id.activity_order_detail_buchongziliao)
    Button activity_order_detail_buchongziliao;//补充资料
    /**
     * Checked shows the progress panel; unchecked shows the order-info panel.
     */
    @BindView(R.id.switchview_clientinfo)
    SwitchView switchview_clientinfo;
    /**
     * Stays in its layout state until some timeline entry carries rejectReason. After that it is
     * made visible and keeps the text of the last such entry.
     */
    @BindView(R.id.activity_order_reject)
    TextView activity_order_reject;//驳回原因
    /**
     * Connector lines between stages. A line is coloured color_ffc41a once the stage before it is
     * reached (line1 after order creation, line6 after down payment). setTextClear does not reset
     * them, so each branch only adds colour.
     */
    @BindView(R.id.im_order_line1)
    ImageView im_order_line1;
    @BindView(R.id.im_order_line2)
    ImageView im_order_line2;
    @BindView(R.id.im_order_line3)
    ImageView im_order_line3;
    @BindView(R.id.im_order_line4)
    ImageView im_order_line4;
    @BindView(R.id.im_order_line5)
    ImageView im_order_line5;
    @BindView(R.id.im_order_line6)
    ImageView im_order_line6;
    /**
     * Copied from baseinfo and used after the timeline loop to pick one of the branches for values
     * 0 to 6. Any other value leaves the track as the layout and earlier calls left it.
     */
    private int order_status = 0;
    /**
     * Copied from baseinfo. It is only consulted inside the order_status 5 and 6 branches, where
     * the values 0, 51 and 52 are handled separately.
     */
    private int substatus = 0;
    /**
     * Container whose measured height becomes the height of im_order_line3 in RejectInfo.
     */
    @BindView(R.id.rl_order3)
    RelativeLayout rl_order3;
    /**
     * Last height of rl_order3 read in onGlobalLayout.
     */
    private int mHeight;
    /**
     * Reassigned for every timeline entry, so after the loop it holds the datetime of the last
     * entry.
     */
    private String datetime = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, because bind looks the annotated views
        // up in this content view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_car_detail);
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are read before the requests below, because those requests build their
            // URLs from orderid.
            orderid = intent.getStringExtra("orderid");
            statusid = intent.getIntExtra("statusid", 0);
        }
        // Binding precedes the requests and the listener setup. Until bind runs, every @BindView
        // field, including switchview_clientinfo, is null.
        ButterKnife.bind(this);
        // The two requests run independently, and nothing orders their responses relative to each
        // other or to user clicks.
        getcarInfo();
        getOrderDetail();
        switchview_clientinfo.setOnClickCheckedListener(new SwitchView.OnClickCheckedListener() {
            @Override
            public void onClick() {
                // isChecked is read after the click, so checked means the user has just switched
                // to the progress view.
                if (switchview_clientinfo.isChecked()) {
                    activity_order_detail_orderinfo_le.setVisibility(View.GONE);
                    order_detail_progress.setVisibility(View.VISIBLE);
                    // Calling RejectInfo on each switch to progress lets line3 take rl_order3's
                    // height once the panel is laid out. An earlier measurement taken while the
                    // panel was GONE may have stored 0, and RejectInfo's height <= 0 check allows
                    // that value to be replaced.
                    RejectInfo();
                } else {
                    activity_order_detail_orderinfo_le.setVisibility(View.VISIBLE);
                    order_detail_progress.setVisibility(View.GONE);
                }
            }
        });
    }


/**
 * Requests the contract view with the order id and the type parameter fixed at 2. On errorCode 0
 * it reads result.viewurl and opens LookElectronActivity with it under the extra key "eleurl". Any
 * other code shows a toast with the server's errorMessage. Only reached from onclick when the
 * chejiahao button reads 查看交车合同.
 */
private void getviewcontract(String orderId){
    CustomApplication.setRequest(Config.viewcontract+"?order_id="+orderId+"&type=2", null, new Response.Listener<JSONObject>() {
        @Override
        public void onResponse(JSONObject response) {
            try {
                if (response.getInt("errorCode") == 0) {
                    JSONObject result=response.getJSONObject("result");

                    // getString throws if viewurl is absent, and the catch below then ends the
                    // callback before any activity starts.
                    String viewurl=result.getString("viewurl");

                    Intent intent=new Intent(OrderDetailActivity.this,LookElectronActivity.class);
                    intent.putExtra("eleurl",viewurl);
                    startActivity(intent);
                }else {
                    // The has check lets a response without errorMessage produce a toast with
                    // empty text instead of throwing.
                    String errormsg="";
                    if(response.has("errorMessage")) {
                        errormsg=response.getString("errorMessage");
                    }
                    ToastUtil.show(OrderDetailActivity.this,errormsg);
                }
            } catch (Exception e) {

            }
        }
    }, new Response.ErrorListener() {

        @Override
        public void onErrorResponse(VolleyError error) {

        }
    });
}

    //订单信息查询
    private void getOrderDetail() {
        // Unlike the other two requests, this one goes through setnewRequest with the activity
        // passed in. On errorCode 0 the callback processes three optional parts of result in
        // order: baseinfo fills the customer texts and the status fields, planinfo fills the
        // payment labels, and orderstatus fills the stage times and then drives the progress
        // track.
        CustomApplication.setnewRequest(this, Config.getorderinfo + "?order_id=" + orderid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Logs the whole response body.
                Log.i(TAG, "getOrderDetail  onResponse: " + response.toString());

                try {
                    JSONObject result = response.getJSONObject("result");
                    if (response.getInt("errorCode") == 0) {


                        JSONObject baseinfoarray = null;
                        if (result.has("baseinfo")) {
                            baseinfoarray = result.getJSONObject("baseinfo");
                        }
                        // Every key read in this block is required. A missing one makes getString
                        // or getInt throw a JSONException into the outer catch, and then planinfo
                        // and the progress track are skipped as well.
                        if (baseinfoarray != null) {
                            String order_no = baseinfoarray.getString("order_no");
                            String realname = baseinfoarray.getString("realname");
                            String phone_number = baseinfoarray.getString("phone_number");
                            String idcard = baseinfoarray.getString("idcard");
                            String bankcard = baseinfoarray.getString("bankcard");
                            String remark = baseinfoarray.getString("remark");
                            String belong = baseinfoarray.getString("belong");
                            // order_status and substatus are stored in fields here. The branch
                            // that draws the track, further down in this same callback, reads them
                            // back after the timeline loop.
                            order_status = baseinfoarray.getInt("order_status");
                            Log.i(TAG, "getOrderDetail order_status: " + order_status);
                            car_version = baseinfoarray.getString("car_version");
                            substatus = baseinfoarray.getInt("substatus");
                            activity_order_detail_bianhao.setText(order_no);
                            activity_order_cartype.setText(car_version);
                            activity_order_kehu_name.setText(realname);
                            activity_order_kehu_dianhua.setText(phone_number);
                            activity_order_kehu_idcard.setText(idcard);
                            activity_order_kehu_bankcard.setText(bankcard);
                            activity_order_guishu.setText(belong);
                            Log.i(TAG, "onResponse: " + remark);
                            if (remark.equals("") || remark == null) {
                                activity_order_remark.setText("");
                            } else {
                                activity_order_remark.setText(remark);
                            }
                        }
                        JSONObject planinfoarray = null;
                        if (result.has("planinfo")) {
                            planinfoarray = result.getJSONObject("planinfo");
                        }
                        // getString on a JSON null in org.json returns the text "null". That is
                        // why the four period and tail-payment values are compared against "null"
                        // below.
                        if (planinfoarray != null) {
                            String planname = planinfoarray.getString("planname");
                            String downpayment = planinfoarray.getString("downpayment");
                            String amortisation_period = planinfoarray.getString("amortisation_period");
                            String monthlypayment = planinfoarray.getString("monthlypayment");
                            String finalpayment = planinfoarray.getString("finalpayment");
                            String finalpayment_period = planinfoarray.getString("finalpayment_period");
                            String finalpayment_monthlypayment = planinfoarray.getString("finalpayment_monthlypayment");
                            // These checks blank out server nulls so the labels do not read
                            // "null". For example, amortisation_period "24" with a null
                            // finalpayment_period gives "购车方案: (24+期)" and "展期期数: 期". downpayment
                            // and monthlypayment are not filtered, so a null in either shows as
                            // "null元".
                            if (amortisation_period == null || amortisation_period.equals("null"))
                                amortisation_period = "";
                            if (finalpayment_period == null || finalpayment_period.equals("null"))
                                finalpayment_period = "";
                            if (finalpayment == null || finalpayment.equals("null"))
                                finalpayment = "";
                            if (finalpayment_monthlypayment == null || finalpayment_monthlypayment.equals("null"))
                                finalpayment_monthlypayment = "";
                            // The plan label joins the two period counts. For example, 12 and 24
                            // give "购车方案: (12+24期)".
                            activity_order_gouche_fangan.setText("购车方案: (" + amortisation_period + "+" + finalpayment_period + "期)");
                            activity_order_shoufu.setText("首付款：" + downpayment + "元");
                            activity_order_zhuqi_yuegong.setText("租期月供: " + monthlypayment + "元");
                            activity_order_qishu.setText("租期期数: " + amortisation_period + "期");
                            activity_order_zhanqi_qishu.setText("展期期数: " + finalpayment_period + "期");
                            activity_order_zhuqi_weikuan.setText("期满尾款: " + finalpayment + "元");
                            activity_order_zhanqi_yuegong.setText("展期月供: " + finalpayment_monthlypayment + "元");
                        }
                        // A JSONException in the timeline or status part is caught here. The
                        // customer and plan texts already set above then stay on screen while the
                        // track is left unchanged.
                        try {
                            JSONArray order_statusArray = null;
                            if (result.has("orderstatus")) {
                                order_statusArray = result.getJSONArray("orderstatus");
                            }
                            // The loop and the status branches run only when planinfo is also
                            // present. Without planinfo, neither the stage times nor the track are
                            // drawn.
                            if (planinfoarray != null && order_statusArray != null) {
                                int order_statusSize = order_statusArray.length();
                                for (int i = 0; i < order_statusSize; i++) {
                                    JSONObject order_statusobj = order_statusArray.optJSONObject(i);
                                    // datetime and stage are required in every entry; the reject
                                    // fields are optional.
                                    datetime = order_statusobj.getString("datetime");
                                    String stage = order_statusobj.getString("stage");
                                    Log.i(TAG, " stage: " + stage);
                                    // Reset for each entry so that one entry's reject data does
                                    // not carry into the next.
                                    String rejectReason = null, rejectTime = null;
                                    if (order_statusobj.has("rejectReason")) {
                                        rejectReason = order_statusobj.getString("rejectReason");
                                    }
                                    if (order_statusobj.has("rejectTime")) {
                                        rejectTime = order_statusobj.getString("rejectTime");
                                    }
                                    // With several rejected entries, the last one's reason stays
                                    // visible. rejectTime goes into the supplementary-info time
                                    // text, which a later 资料补充 entry overwrites with its own
                                    // datetime, because both write the same view.
                                    if (rejectReason != null) {
                                        activity_order_reject.setVisibility(View.VISIBLE);
                                        activity_order_reject.setText("驳回原因： " + rejectReason);
                                        activity_order_detail_buchongziliao_text.setText(rejectTime);
                                    }

                                    // Each entry adds another one-shot layout listener. Every
                                    // listener removes itself after its first layout pass, so N
                                    // entries give N resize attempts on the next layout.
                                    RejectInfo();
                                    // Stages are matched by substring, in this else-if order, and
                                    // the first label found wins. For example, a stage "初审通过"
                                    // writes to the initial-review time. An entry matching none of
                                    // the labels changes no time text.
                                    if (stage.contains("订单生成")) {
                                        activity_order_dingdan_shengcheng_text.setText(datetime + "");
                                    } else if (stage.contains("初审")) {
                                        activity_order_dingdan_chusheng_text.setText(datetime + "");
                                    } else if (stage.contains("资料补充")) {
                                        activity_order_detail_buchongziliao_text.setText(datetime + "");
                                    } else if (stage.contains("复审")) {
                                        activity_order_detail_fusheng_text.setText(datetime + "");
                                    } else if (stage.contains("签订合同")) {
                                        activity_order_detail_qianyue_text.setText(datetime + "");
                                    } else if (stage.contains("首款")) {
                                        activity_order_detail_tijiaoshoufu_text.setText(datetime + "");
                                    } else if (stage.contains("交车")) {
                                        activity_order_detail_jiaoche_text.setText(datetime + "");
                                    }

                                    // This runs inside the loop, so it only takes effect when the
                                    // timeline has at least one entry. The status branches below
                                    // run afterwards: for order_status 1 and 2 they re-enable the
                                    // button, so a negative statusid stays in effect only for the
                                    // other statuses.
                                    if (statusid < 0) {
                                        activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                        activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_detail_buchongziliao.setEnabled(false);
                                    }


                                }
                                Log.i(TAG, "onResponse: order_statusSize" + order_status);
                                if (order_status == 0) {
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                } else if (order_status == 1) {
                                    // Status 1: only order creation and initial review are marked.
                                    // The supplementary-info button gets the textview_100
                                    // background and is enabled, but its text colour is not
                                    // touched, unlike status 2.
                                    setTextClear();
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                    activity_orderstatus_chusheng_title.setText("初审中");
                                    activity_orderstatus_buchongziliao_title.setText("待补充资料");
                                    activity_orderstatus_fusheng_title.setText("待复审");
                                    activity_orderstatus_qianyue_title.setText("待签约");
                                    activity_orderstatus_tijiaoshoufukuan_title.setText("待支付首付");
                                    activity_orderstatus_jiaoche_title.setText("待交车");
                                    activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_100);
                                    activity_order_detail_buchongziliao.setEnabled(true);


                                } else if (order_status == 2) {
                                    setTextClear();
                                    activity_orderstatus_buchongziliao_title.setText("待补充资料");
                                    activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                    activity_orderstatus_chusheng_title.setText("初审完成");
                                    activity_orderstatus_fusheng_title.setText("待复审");
                                    activity_orderstatus_qianyue_title.setText("待签约");
                                    activity_orderstatus_tijiaoshoufukuan_title.setText("待支付首付");
                                    activity_orderstatus_jiaoche_title.setText("待交车");
                                    activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_100);
                                    activity_order_detail_buchongziliao.setTextColor(Color.parseColor("#ffc41a"));
                                    activity_order_detail_buchongziliao.setEnabled(true);
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line2.setBackgroundResource(R.color.color_ffc41a);

                                    activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                } else if (order_status == 3) {
                                    // Status 3: review in progress. From here on, the
                                    // supplementary-info button is greyed with textview_9 and
                                    // black text, and disabled.
                                    setTextClear();
                                    activity_orderstatus_fusheng_title.setText("复审中");
                                    activity_orderstatus_chusheng_title.setText("初审完成");
                                    activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                    activity_orderstatus_qianyue_title.setText("待签约");
                                    activity_orderstatus_tijiaoshoufukuan_title.setText("待支付首付");
                                    activity_orderstatus_jiaoche_title.setText("待交车");
                                    activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                    activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                    activity_order_detail_buchongziliao.setEnabled(false);
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line4.setBackgroundResource(R.color.color_ffc41a);

                                    activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                } else if (order_status == 4) {
                                    setTextClear();
                                    activity_orderstatus_qianyue_title.setText("签订合同中");
                                    activity_orderstatus_chusheng_title.setText("初审完成");
                                    activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                    activity_orderstatus_fusheng_title.setText("复审完成");
                                    activity_orderstatus_tijiaoshoufukuan_title.setText("待支付首付");
                                    activity_orderstatus_jiaoche_title.setText("待交车");
                                    activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                    activity_order_detail_buchongziliao.setEnabled(false);
                                    activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line5.setBackgroundResource(R.color.color_ffc41a);

                                    activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                } else if (order_status == 5) {
                                    setTextClear();
                                    if (substatus == 0) {
                                        activity_order_detail_chejiahao.setEnabled(true);
                                        activity_order_detail_chejiahao.setTextColor(Color.parseColor("#ffc41a"));
                                        activity_order_detail_chejiahao.setBackgroundResource(R.drawable.textview_100);
                                        activity_orderstatus_tijiaoshoufukuan_title.setText("首付款中");
                                        activity_orderstatus_chusheng_title.setText("初审完成");
                                        activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                        activity_orderstatus_fusheng_title.setText("复审完成");
                                        activity_orderstatus_qianyue_title.setText("签约完成");
                                        activity_orderstatus_jiaoche_title.setText("待交车");
                                        activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                        activity_order_detail_buchongziliao.setEnabled(false);
                                        activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line5.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line6.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    } else if (substatus == 52) {
                                        activity_order_detail_chejiahao.setEnabled(true);
                                        activity_order_detail_chejiahao.setTextColor(Color.parseColor("#ffc41a"));
                                        activity_order_detail_chejiahao.setBackgroundResource(R.drawable.textview_100);
                                        activity_order_detail_chejiahao.setText("查看交车合同");
                                        activity_order_detail_jiaochezhaopian.setText("确认交车");
                                        activity_order_detail_jiaochezhaopian.setEnabled(true);
                                        activity_order_detail_jiaochezhaopian.setBackgroundResource(R.drawable.textview_8);
                                        activity_orderstatus_tijiaoshoufukuan_title.setText("首付款中");
                                        activity_orderstatus_chusheng_title.setText("初审完成");
                                        activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                        activity_orderstatus_fusheng_title.setText("复审完成");
                                        activity_orderstatus_qianyue_title.setText("签约完成");
                                        activity_orderstatus_jiaoche_title.setText("待交车");
                                        activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                        activity_order_detail_buchongziliao.setEnabled(false);
                                        activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line5.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line6.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    } else if (substatus == 51) {
                                        activity_order_detail_chejiahao.setText("查看交车合同");
                                        activity_order_detail_chejiahao.setEnabled(true);
                                        activity_order_detail_chejiahao.setTextColor(Color.parseColor("#ffc41a"));
                                        activity_order_detail_chejiahao.setBackgroundResource(R.drawable.textview_100);
                                        activity_order_detail_jiaochezhaopian.setText("确认交车");
                                        activity_orderstatus_tijiaoshoufukuan_title.setText("首付款中");
                                        activity_orderstatus_chusheng_title.setText("初审完成");
                                        activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                        activity_orderstatus_fusheng_title.setText("复审完成");
                                        activity_orderstatus_qianyue_title.setText("签约完成");
                                        activity_orderstatus_jiaoche_title.setText("待交车");
                                        activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                        activity_order_detail_buchongziliao.setEnabled(false);
                                        activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line5.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line6.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    } else {
                                        activity_orderstatus_tijiaoshoufukuan_title.setText("首付款中");
                                        activity_orderstatus_chusheng_title.setText("初审完成");
                                        activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                        activity_orderstatus_fusheng_title.setText("复审完成");
                                        activity_orderstatus_qianyue_title.setText("签约完成");
                                        activity_orderstatus_jiaoche_title.setText("待交车");
                                        activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                        activity_order_detail_buchongziliao.setEnabled(false);
                                        activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line5.setBackgroundResource(R.color.color_ffc41a);

                                        activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                        im_order_line6.setBackgroundResource(R.color.color_ffc41a);
                                        activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
                                    }
                                } else if (order_status == 6) {
                                    // Status 6: all seven icons are marked and every title shows
                                    // its completed wording. For substatus 51 or 52,
                                    // jiaochezhaopian is relabelled but greyed and disabled, while
                                    // chejiahao still opens the contract view.
                                    setTextClear();
                                    if (substatus == 52 || substatus == 51) {
                                        activity_order_detail_chejiahao.setEnabled(true);
                                        activity_order_detail_chejiahao.setTextColor(Color.parseColor("#ffc41a"));
                                        activity_order_detail_chejiahao.setBackgroundResource(R.drawable.textview_100);
                                        activity_order_detail_chejiahao.setText("查看交车合同");
                                        activity_order_detail_jiaochezhaopian.setText("确认交车");
                                        activity_order_detail_jiaochezhaopian.setEnabled(false);
                                        activity_order_detail_jiaochezhaopian.setTextColor(Color.rgb(0, 0, 0));
                                        activity_order_detail_jiaochezhaopian.setBackgroundResource(R.drawable.textview_9);
                                    }
                                    activity_order_detail_buchongziliao.setBackgroundResource(R.drawable.textview_9);
                                    activity_order_detail_buchongziliao.setEnabled(false);
                                    activity_order_detail_buchongziliao.setTextColor(Color.rgb(0, 0, 0));
                                    activity_orderstatus_chusheng_title.setText("初审完成");
                                    activity_orderstatus_buchongziliao_title.setText("补充资料完成");
                                    activity_orderstatus_fusheng_title.setText("复审完成");
                                    activity_orderstatus_qianyue_title.setText("签约完成");
                                    activity_orderstatus_tijiaoshoufukuan_title.setText("提交首付款完成");
                                    activity_orderstatus_jiaoche_title.setText("交车完成");
                                    activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line2.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line3.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line4.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line5.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line6.setBackgroundResource(R.color.color_ffc41a);
                                    activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);

                                    // The order-creation icon and line1 are set last here, while
                                    // the other branches set them first. The resulting state is
                                    // the same.
                                    activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_s);
                                    im_order_line1.setBackgroundResource(R.color.color_ffc41a);
                                }

                            }
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }


    // Stretches the third progress line to the height of rl_order3 once it has been laid out
    private void RejectInfo() {
        // Registers a listener that runs after the next layout pass, because getHeight returns a
        // real value only after rl_order3 has been laid out.
        rl_order3.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeight = rl_order3.getHeight();
                Log.i(TAG, "onGlobalLayout: Height  " + rl_order3.getHeight());
                // The params object is changed in place and then applied with setLayoutParams,
                // which requests a new layout with the new height.
                ViewGroup.LayoutParams params = im_order_line3.getLayoutParams();

                Log.i(TAG, "params: Height1  " + params.height);
                // MATCH_PARENT (-1) and WRAP_CONTENT (-2) are also <= 0, so those get replaced as
                // well. For example, params -1 and rl_order3 at 180 px give a line height of 180.
                // Later calls see 180 > 0 and leave it as it is.
                if (params.height <= 0) {
                    params.height = mHeight;
                    Log.i(TAG, "params: Height2  " + params.height);


                    im_order_line3.setLayoutParams(params);

                }
                // The listener removes itself so it runs once per call to RejectInfo, instead of
                // on every later layout pass.
                rl_order3.getViewTreeObserver().removeGlobalOnLayoutListener(this);

            }
        });

    }

    @Override
    public void onResume() {
        // Nothing is reloaded here. Coming back from a child screen shows the status fetched in
        // onCreate.
        super.onResume();

    }

    private void getcarInfo() {
        // The order id is appended directly to Config.carinfo, with no query key. A non-zero
        // errorCode, or a failed deserialize, leaves carInfo as it was.
        CustomApplication.setRequest(Config.carinfo + orderid, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                try {
                    if (response.getInt("errorCode") == 0) {
                        JSONObject result = response.getJSONObject("result");
                        // The result object is turned back into text so that JsonUtils can map it
                        // onto CarInfo.
                        carInfo = JsonUtils.deserialize(result.toString(), CarInfo.class);
                    }
                } catch (Exception e) {

                }
            }
        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });
    }

    // Resets all stage titles to their completed text and all stage icons to the inactive state
    private void setTextClear() {
        // The six titles and seven icons are reset here; the im_order_line views are not touched.
        // Callers must therefore set every stage title they want shown as pending after this call.
        activity_orderstatus_chusheng_title.setText("初审完成");
        activity_orderstatus_buchongziliao_title.setText("补充资料完成");
        activity_orderstatus_fusheng_title.setText("复审完成");
        activity_orderstatus_qianyue_title.setText("签约完成");
        activity_orderstatus_tijiaoshoufukuan_title.setText("提交首付款完成");
        activity_orderstatus_jiaoche_title.setText("交车完成");
        activity_order_dingdan_shengcheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_dingdan_chusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_dingdan_buchongziliao_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_dingdan_fusheng_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_dingdan_qianyue_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_detail_tijiaoshoufu_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
        activity_order_detail_jiaoche_image.setBackgroundResource(R.drawable.ic_icon_details_order_n);
    }

    /**
     * ButterKnife binds by annotation, not by where the field is declared, so this field is filled
     * by the bind call in onCreate like the others. It is the order-info panel shown when the
     * switch is unchecked.
     */
    @BindView(R.id.activity_order_detail_orderinfo_le)
    LinearLayout activity_order_detail_orderinfo_le;

    @OnClick({R.id.top_left, R.id.activity_order_detail_buchongziliao, R.id.activity_order_detail_chejiahao, R.id.activity_order_detail_jiaochezhaopian})
    void onclick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_order_detail_buchongziliao:
                intent = new Intent(this, InfoDetailActivity.class);
                // InfoDetailActivity receives the id under "orderid", while the confirm-car and
                // hand-car screens receive it under "order_id".
                intent.putExtra("orderid", orderid);
                startActivity(intent);
                break;
            case R.id.activity_order_detail_chejiahao:
                // The choice follows the button text, which a status branch may have set to
                // 查看交车合同. With any other text, including the layout default, the click goes to
                // ConfirmCarActivity.
                if (activity_order_detail_chejiahao.getText().toString().trim().contains("查看交车合同")) {
                    getviewcontract(orderid);
                } else {
                    intent = new Intent(this, ConfirmCarActivity.class);
                    intent.putExtra("order_id", orderid);
                    // carInfo is whatever getcarInfo has stored so far, which may still be null.
                    intent.putExtra("carInfo", carInfo);
                    startActivity(intent);
                }
                break;
            case R.id.activity_order_detail_jiaochezhaopian:
                // This opens whether or not a status branch has relabelled the button; clicks only
                // stop when the button is disabled, as for order_status 6 with substatus 51 or 52.
                intent = new Intent(this, HandcarActivity.class);
                intent.putExtra("order_id", orderid);
                startActivity(intent);
                break;

        }
    }

}
