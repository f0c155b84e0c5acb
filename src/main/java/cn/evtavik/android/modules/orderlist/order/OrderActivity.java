/*
 * New-customer entry screen that mostly runs inside a WebView. initview reads realname,
 * phone_number and idcard from the launching Intent and configures the WebView. It then stores bid
 * and is_business cookies for Config.webviewurl and loads that page with the three values as query
 * parameters. The page's alerts and confirms appear as native dialogs, a custom bar shows loading
 * progress, and reaching any index.html URL closes the activity. onclick serves the native
 * controls: it reads the form fields first, then opens the plan list, starts a countdown on the
 * code button, validates the form on save, or handles back.
 */
package cn.evtavik.android.modules.orderlist.order;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.bean.JsonBean;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.user.mvp.info.InfoDetailActivity;
import cn.evtavik.android.utils.ButtonsCd;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.evtavik.android.utils.WebProgressBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新客户录入
 */

public class OrderActivity extends BaseActivity {
    @BindView(R.id.actvity_order_iphone)
    EditText actvity_order_iphone;//手机号码
    @BindView(R.id.activity_order_pingpai)
    TextView activity_order_pingpai;//品牌
    @BindView(R.id.activity_order_chexi)
    EditText activity_order_chexi;//车系

    @BindView(R.id.activity_order_chexing)
    TextView activity_order_chexing;//车型

    @BindView(R.id.activity_order_city)
    TextView activity_order_city;//地区

    @BindView(R.id.activity_order_name)
    EditText activity_order_name;//用户姓名

    @BindView(R.id.activity_order_bankcard)
    EditText activity_order_bankcard;//银行卡

    @BindView(R.id.activity_order_idcard)
    EditText activity_order_idcard;//身份证

    @BindView(R.id.activity_order_evtavik)
    TextView activity_order_evtavik;//车商编号

    @BindView(R.id.activity_order_protocol)
    CheckBox activity_order_protocol;//是否同意协议

    @BindView(R.id.activity_order_fangan)
    TextView activity_order_fangan;//方案
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_order_code)
    EditText activity_order_code;// 客户验证码
    @BindView(R.id.activity_order_code_button)
    Button activity_order_code_button;//获取验证码
    @BindView(R.id.activity_order_save)
    Button activity_order_save;//提交

    @BindView(R.id.activity_order_webview)
    WebView activity_order_webview;
    @BindView(R.id.activity_order_webprogress)
    WebProgressBarView activity_order_webprogress;
    private DialogUtil listDialogUtil;//选择方案
    private List<String> list = new ArrayList<>();
    /**
     * True while the slow final stretch of the progress bar runs, so repeated callbacks at 80 or
     * above start that stretch only once per load.
     */
    boolean isContinue;

    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private boolean checksele = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order);
        ButterKnife.bind(this);
        top_title.setText("提交新客户");
        initview();
    }

    /**
     * 同步一下cookie
     */
    public void synCookies(String url, String cookie, String cookie2) {
        // createInstance must run before getInstance further down, which throws without it; sync
        // then writes the cookies out.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Each setCookie call stores one name=value pair, so bid and is_business need two calls on
        // the same URL.
        cookieManager.setCookie(url, cookie);
        cookieManager.setCookie(url, cookie2);
        CookieSyncManager.getInstance().sync();
    }

    public void initview() {
        Intent intent = getIntent();
        // Missing extras leave these fields null, and the string concatenation in the final
        // loadUrl then writes them as the text null.
        if (intent != null) {
            realname = intent.getStringExtra("realname");
            phone_number = intent.getStringExtra("phone_number");
            idcard_h5 = intent.getStringExtra("idcard");
        }
        WebSettings settings = activity_order_webview.getSettings();
        settings.setJavaScriptEnabled(true);//js功能，一般都要开启。
        settings.setUseWideViewPort(true); //将图片调整到适合webView的大小
        //缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);//设置缩放控件隐藏
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        //获取cookie，并同步cookie
        String bid = SPUtils.getIntValue("bid", 0) + "";
        String account_type = SPUtils.getIntValue("is_business", 0) + "";
        String realabid = "bid=" + bid;
        String realtype = "is_business=" + account_type;
        // Cookies are set before loadUrl at the end of initview, so the first request to this URL
        // already carries them.
        synCookies(Config.webviewurl, realabid, realtype);
        activity_order_webview.setWebViewClient(new Callback());
        activity_order_webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // 判断是否已经在显示
                if (View.GONE == activity_order_webprogress.getVisibility()) {
                    activity_order_webprogress.setVisibility(View.VISIBLE);
                }
                // Below 80 the bar follows the real percentage; at 80 or above it switches once to
                // setCurProgress(1000, ...). For example, 45 draws 45, while 85 and then 100 start
                // that call only once, thanks to isContinue.
                if (newProgress >= 80) {
                    if (!isContinue) {
                        isContinue = true;
                        // 最后一段缓慢缓慢加载
                        activity_order_webprogress.setCurProgress(1000, new WebProgressBarView.EventEndListener() {
                            @Override
                            public void onEndEvent() {
                                // Clearing the flag lets the next page load start its own final
                                // stretch, and the bar fades out only if it is still showing.
                                isContinue = false;
                                if (activity_order_webprogress.getVisibility() == View.VISIBLE) {
                                    hideProgress();
                                }
                            }
                        });
                    }
                } else {
                    activity_order_webprogress.setNormalProgress(newProgress);
                }
            }

            public void openFileChooser(ValueCallback<Uri> uploadFiles) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFiles, String acceptType) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFiles, String acceptType, String capture) {
            }

            // 提示警告框
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Shows the page's alert text, except that any message containing 注册成功 is replaced
                // with 申请成功.
                AlertDialog.Builder b2 = new AlertDialog.Builder(OrderActivity.this);
                if(message.contains("注册成功")){
                    b2.setMessage("申请成功");
                }else {
                    b2.setMessage(message);
                }
                b2.setPositiveButton(android.R.string.ok, new
                        DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                // Returning true means the dialog is handled here, and the page waits until
                // result.confirm runs. Making the dialog non-cancelable ensures that always
                // happens through the OK button.
                b2.setCancelable(false);
                b2.create().show();
                return true;
            }
            // 提示确认框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {

                // Same wording swap as the alert. OK calls result.confirm, so the page's confirm()
                // returns true, and Cancel calls result.cancel, so it returns false.
                AlertDialog.Builder b = new AlertDialog.Builder(OrderActivity.this);
                if(message.contains("注册成功")){
                    b.setMessage("申请成功");
                }else {
                    b.setMessage(message);
                }
                b.setPositiveButton(android.R.string.ok, new
                        DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                            }
                        });
                b.setNegativeButton(android.R.string.cancel, new
                        DialogInterface.OnClickListener() {
                            @Override public void onClick(DialogInterface dialog, int which) {
                                result.cancel();
                            }
                        });
                b.setCancelable(false);
                b.create().show();
                return true;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]>
                    filePathCallback, WebChromeClient.FileChooserParams
                    fileChooserParams) {
                return true;
            }
        });
        // For extras A, B and C the request becomes
        // Config.webviewurl?realname=A&phone_number=B&idcard=C.
        activity_order_webview.loadUrl(Config.webviewurl + "?realname=" + realname + "&phone_number=" + phone_number + "&idcard=" + idcard_h5);
    }

    /**
     * Fades the bar out and marks it GONE only when the animation ends, which is the state
     * onProgressChanged checks to show it again.
     */
    private void hideProgress() {

        AnimationSet set = getDismissAnim(this);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                activity_order_webprogress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        activity_order_webprogress.startAnimation(set);

    }

    private AnimationSet getDismissAnim(Context context) {

        AnimationSet set = new AnimationSet(context, null);
        // Alpha goes from 1 (opaque) to 0 (transparent) over 1000 ms.
        Animation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(1000);
        set.addAnimation(alphaAnim);

        return set;

    }

    /**
     * Accepting opens InfoDetailActivity and closes this screen; because the dialog is cancelable,
     * back dismisses it and leaves the user here.
     */
    private void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("提交审核已通过,请完善资料");
        builder.setPositiveButton("完善资料", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(OrderActivity.this, InfoDetailActivity.class);
                startActivity(intent);
                finish();
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Watches the WebView's loads: any index.html URL closes the activity, and opening the
     * agreement page changes the title.
     */
    private class Callback extends WebViewClient {

        @Override
        public void onLoadResource(WebView view, String url) {
            // This fires for every resource, not only page navigations, so any resource URL
            // containing index.html also closes the screen.
            if (url.contains("index.html")) {
                finish();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // cancel stops the load whenever the certificate check reports an error.
            handler.cancel();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Opening the agreement only changes the title, and returning false lets the WebView
            // load it. The top_left case of onclick reads this title to decide between reloading
            // the form page and closing.
            if (url.contains("treatytext.html")) {
                // 服务协议
                top_title.setText("授权数据采集服务协议");

            } else if (url.contains("index.html")) {
                // Returning true stops the WebView from loading index.html, since the activity is
                // closing anyway.
                finish();
                return true;
            }

            return false;
        }
    }

    private DialogUtil carseriesDialogUtil;//车系
    private DialogUtil carversionDialogUtil;//车型
    private DialogUtil brandDialogUtil;//车辆品牌
    private DialogUtil listchexingDialogUtil;//车辆类型


    /**
     * These hold the trimmed field texts from the latest onclick; planid is set only from the plan
     * list dialog.
     */
    private String planid = "";
    private String iphone = "";
    private String name = "";
    private String bankcard = "";
    private String idcard = "";
    private String brandid = "";
    private String idcard_h5;
    private String realname;
    private String phone_number;

    @OnClick({R.id.activity_order_save, R.id.activity_order_code_button, R.id.top_left, R.id.activity_order_city, R.id.activity_order_fangan, R.id.activity_order_protocol_text, R.id.activity_order_chexi})
    void onclick(View v) {
        // The fields are read on every click, whatever the button, so each case below sees the
        // current text.
        iphone = actvity_order_iphone.getText().toString().trim();
        name = activity_order_name.getText().toString().trim();
        bankcard = activity_order_bankcard.getText().toString().trim();
        idcard = activity_order_idcard.getText().toString().trim();
        switch (v.getId()) {
            case R.id.activity_order_fangan:
                if (listDialogUtil == null) {
                    listDialogUtil = new DialogUtil(this);
                }
                // The dialog object is created once and reused. The chosen entry from list is
                // shown in the plan field and sets planid before the dialog closes.
                listDialogUtil.showListDialog("选择购车方案", list, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        String fangan = list.get(position);
                        activity_order_fangan.setText(fangan);
                        listDialogUtil.dismissDialog();
                        if (fangan.equals("定制方案")) {
                            planid = -9 + "";
                        } else {
                            planid = -9 + "";
                        }
                    }
                });

                break;
            case R.id.activity_order_code_button://验证码
                // Only a non-empty number that passes Regular.checkiphone starts a ButtonsCd on
                // the code button; otherwise a single toast names the problem.
                if (TextUtils.isEmpty(iphone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                } else if (!Regular.checkiphone(iphone)) {
                    ToastUtil.show(this, "手机号码格式不对");
                } else {
                    ButtonsCd buttonsCd = new ButtonsCd(60000, 1000, activity_order_code_button);
                    buttonsCd.start();
                }
                break;
            case R.id.activity_order_save:
                // Checks run in order and stop at the first failure with one toast, so an empty
                // brand hides every later error. The ID card passes the length test only at 15 or
                // 18 characters, so 17 characters fails.
                if (TextUtils.isEmpty(activity_order_pingpai.getText().toString().trim())) {
                    ToastUtil.show(this, "选购品牌不能为空");

                } else if (TextUtils.isEmpty(activity_order_chexi.getText().toString().trim())) {
                    ToastUtil.show(this, "选购车系不能为空");

                } else if (TextUtils.isEmpty(activity_order_chexing.getText().toString().trim())) {
                    ToastUtil.show(this, "选购车型不能为空");

                } else if (TextUtils.isEmpty(iphone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                } else if (!Regular.checkiphone(iphone)) {
                    ToastUtil.show(this, "手机号码格式不对");
                } else if (TextUtils.isEmpty(name)) {
                    ToastUtil.show(this, "客户姓名不能为空");
                } else if (TextUtils.isEmpty(bankcard)) {
                    ToastUtil.show(this, "银行卡号不能为空");
                } else if (TextUtils.isEmpty(idcard)) {
                    ToastUtil.show(this, "身份证不能为空");
                } else if (idcard.length() != 18 && idcard.length() != 15) {
                    ToastUtil.show(this, "身份证不合法");
                } else if (TextUtils.isEmpty(activity_order_evtavik.getText().toString().trim())) {
                    ToastUtil.show(this, "车商编号不能为空");
                } else if (!activity_order_protocol.isChecked()) {
                    ToastUtil.show(this, "你还没有同意服务协议");
                }
                break;
            case R.id.top_left:
                // The title doubles as state. While it shows the agreement title, back reloads the
                // form page and restores the normal title instead of closing.
                if (top_title.getText().toString().trim().equals("授权数据采集服务协议")) {
                    activity_order_webview.loadUrl(Config.webviewurl);
                    top_title.setText("提交新客户");
                } else {
                    finish();
                }
                break;
            case R.id.activity_order_protocol_text:
                startActivity(new Intent(this,ProtocolActivity.class));
                break;
            default:
                break;
        }
    }

}
