/*
 * Shows the contract as a web page: the URL comes from the launching Intent's "eleurl" extra and
 * is loaded into the WebView, and the top-left button closes the screen.
 */
package cn.evtavik.android.modules.orderlist;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;

/**
 * 查看交车合同：在网页中显示 eleurl 指向的合同页面
 */
public class LookElectronActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_electron);
        ((TextView) findViewById(R.id.top_title)).setText("交车合同");
        findViewById(R.id.top_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = (WebView) findViewById(R.id.activity_look_electron_webview);
        // Wide viewport plus overview mode fit the page width to the screen. The plain
        // WebViewClient keeps link navigation inside this WebView instead of passing it to another
        // app.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("eleurl"));
    }
}
