/*
 * Shows a remote web page in a WebView with a custom progress bar, plus a back text view that
 * closes the screen. onCreate inflates the layout and lets ButterKnife fill the @BindView fields
 * and wire onclick. initview then configures the WebView, installs Callback as its WebViewClient
 * and an inline WebChromeClient, and loads the page. The chrome client drives the progress bar,
 * sharing the isContinue flag with the bar's end listener, and turns page alert and confirm calls
 * into AlertDialogs. onDestroy tears the WebView down before calling super.
 */
package cn.evtavik.android.modules.manage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.WebProgressBarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加客户所需购车
 */

public class FollowUpRecordLikeCarActivity extends BaseActivity {
    /**
     * Tag for every log call in this class and its inner clients.
     */
    private static final String TAG = "FollowUpRecordLikeCarActivity";
    @BindView(R.id.activity_tongyong_webview)
    WebView activity_tongyong_webview;
    @BindView(R.id.activity_tongyong_content)
    LinearLayout activity_tongyong_content;
    @BindView(R.id.tv_likecar_backto)
    TextView tv_likecar_backto;
    @BindView(R.id.activity_tongyong_webprogress)
    WebProgressBarView activity_tongyong_webprogress;
    private String activity_id;
    private List<String> loadHistoryUrls = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followuprecordlikecar);
        // Must follow setContentView, since the generated binding looks up each id in the inflated
        // layout and throws if one is missing; initview then relies on the bound fields being set.
        ButterKnife.bind(this);
        initview();

    }

    /**
     * Settings are applied before the clients are installed and the page is loaded, so the first
     * load already uses them.
     */
    @SuppressLint("JavascriptInterface")
    private void initview() {
        //支持javascript
        activity_tongyong_webview.getSettings().setJavaScriptEnabled(true);
        activity_tongyong_webview.getSettings().setUseWideViewPort(true);// 设置此属性，可任意比例缩放。大视图模式
        activity_tongyong_webview.getSettings().setLoadWithOverviewMode(true);// 和setUseWideViewPort(true)一起解决网页自适应问题
        activity_tongyong_webview.getSettings().setSupportZoom(true);// 是否可以缩放，默认true
        activity_tongyong_webview.getSettings().setBuiltInZoomControls(true);// 设置是否使用内置的缩放机制
        activity_tongyong_webview.getSettings().setDisplayZoomControls(false);// 不显示缩放按钮
        activity_tongyong_webview.getSettings().setAllowFileAccess(true); // 允许访问文件
        activity_tongyong_webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);// 支持通过JS打开新窗口
        activity_tongyong_webview.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片
        activity_tongyong_webview.getSettings().setDefaultTextEncodingName("utf-8");// 设置编码格式
        activity_tongyong_webview.getSettings().setSaveFormData(true);
        activity_tongyong_webview.getSettings().setAllowContentAccess(true);
        activity_tongyong_webview.getSettings().setAppCacheEnabled(true);
        activity_tongyong_webview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

        activity_tongyong_webview.getSettings().supportMultipleWindows(); //查询是否支持多窗口
        activity_tongyong_webview.getSettings().setDomStorageEnabled(true);//启用DOM存储
        // Callback only logs, aborts on SSL errors and keeps navigation inside this WebView.
        activity_tongyong_webview.setWebViewClient(new Callback());//通过stWebViewClient 设置WebViewClient类
        activity_tongyong_webview.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            // Progress below 80 goes straight to the bar; the first report at or above 80 hands
            // over to setCurProgress, and later reports are ignored until that run ends. Example:
            // 30 then 60 call setNormalProgress(30) and (60); 85 sets isContinue and calls
            // setCurProgress(1000, ...); a following 100 does nothing; onEndEvent clears
            // isContinue and fades the bar out.
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bar is GONE after the fade from the previous load, so it is shown again when
                // a new load reports progress.
                if(View.GONE == activity_tongyong_webprogress.getVisibility()){
                    activity_tongyong_webprogress.setVisibility(View.VISIBLE);
                }
                if (newProgress >= 80) {

                    // Keeps a second report at or above 80 from calling setCurProgress again while
                    // one run is pending.
                    if (!isContinue) {
                        isContinue = true;
                        activity_tongyong_webprogress.setCurProgress(1000, new WebProgressBarView.EventEndListener() {
                            @Override
                            public void onEndEvent() {
                                // Clearing the flag here lets the next page load start its own
                                // final run.
                                isContinue = false;
                                // Only a visible bar is faded, so the animation is not started on
                                // one that is already gone.
                                if(View.VISIBLE == activity_tongyong_webprogress.getVisibility()){
                                    hideProgress();
                                }
                            }
                        });
                    }

                } else {
                    activity_tongyong_webprogress.setNormalProgress(newProgress);
                }
            }


            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             WebChromeClient.FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            public void openFileChooser( ValueCallback<Uri> uploadMsg, String acceptType ) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
            }
            // Shows the page's alert text in a dialog whose OK button confirms the result;
            // returning true tells the WebView the app handles the alert instead of showing its
            // default dialog.
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder b = new AlertDialog.Builder(FollowUpRecordLikeCarActivity.this);

                android.util.Log.i(TAG, "onJsAlert   " + message);

                b.setMessage(message);
                b.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();
                    }
                });

                result.cancel();
                b.create().show();
                return true;
            }

            // OK resolves the page's confirm call as true and Cancel as false; returning true
            // means the WebView waits for one of these instead of showing its own dialog.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(FollowUpRecordLikeCarActivity.this);
                builder.setMessage(message);
                builder.setPositiveButton(android.R.string.ok,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.confirm();
                            }
                        });
                builder.setNegativeButton(android.R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                result.cancel();
                            }
                        });
                // A dialog closed by back or an outside tap still resolves the result as
                // cancelled, so the page is not left waiting.
                builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    public void onCancel(DialogInterface dialog) {
                        result.cancel();
                    }
                });
                builder.create().show();
                return true;

            }
        });
        activity_tongyong_webview.loadUrl("https://wx2.dealer-portal.example/businessH52/selection.html");
    }

    /**
     * WebViewClient that logs resource and page events and decides how SSL errors and navigation
     * are handled.
     */
    private class Callback extends WebViewClient {
        @Override
        public void onLoadResource(WebView view, String url) {
            android.util.Log.i(TAG, "onLoadResource   " + url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            android.util.Log.i(TAG,"onReceivedSslError"+ error);
            // Cancelling the handler aborts the load on any certificate error instead of
            // proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            android.util.Log.i(TAG, "shouldOverrideUrlLoading     " + url);
            // Returning false lets the WebView load the link itself, so navigation stays in this
            // screen.
            return false;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            android.util.Log.i(TAG, "onPageStarted     " + url);
            mIsPageLoading = true;
        }

        @RequiresApi(api = 19)
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            android.util.Log.i(TAG, "onPageFinished     " + url);


        }
    }

    private boolean mIsPageLoading = false;
    /**
     * Shared between onProgressChanged and the bar's end listener; true from the first report at
     * 80 or more until onEndEvent.
     */
    boolean isContinue;
    /**
     * Fades the bar out and only then sets it GONE, which is the state the visibility check in
     * onProgressChanged looks for on the next load.
     */
    private void hideProgress() {
        AnimationSet dismissAnim = getDismissAnim(this);
        dismissAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hiding only at animation end keeps the fade visible; hiding first would make the
                // bar vanish at once.
                activity_tongyong_webprogress.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        activity_tongyong_webprogress.startAnimation(dismissAnim);
    }

    /**
     * 获取隐藏时的动画
     */
    private AnimationSet getDismissAnim(Context mContext) {
        // A set holding a single alpha animation from fully opaque to fully transparent that lasts
        // 1000 ms.
        AnimationSet animationSet = new AnimationSet(mContext, null);
        AlphaAnimation anim1 = new AlphaAnimation(1,0);
        anim1.setDuration(1000);
        animationSet.addAnimation(anim1);
        return animationSet;
    }


    /**
     * Builds a javascript: URL that, when loaded, hides the first element named Submit.
     */
    private String getJavascript2() {
        String js = "javascript:(function() { " +
                "var element = document.getElementsByName('Submit')[0];" +
                "element.style.visibility=\"hidden\";" + "})()";
        return js;
    }
    /**
     * Wired by the generated binding through a debouncing listener; only the back text view is
     * handled, and it closes the screen.
     */
    @OnClick({R.id.tv_likecar_backto})
    void onclick(View view){
        switch (view.getId()){
            case R.id.tv_likecar_backto:
                finish();
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Loading empty HTML first replaces the current page, then the view is detached from its
        // parent and destroyed; the field is nulled so no later code here uses the destroyed view.
        if(activity_tongyong_webview!=null){
            activity_tongyong_webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup parent = (ViewGroup) activity_tongyong_webview.getParent();
            parent.removeView(activity_tongyong_webview);
            activity_tongyong_webview.destroy();
            activity_tongyong_webview = null;
        }
        super.onDestroy();
    }
}
