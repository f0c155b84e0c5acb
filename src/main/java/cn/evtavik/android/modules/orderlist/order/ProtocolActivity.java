/*
 * Shows the agreement text page. It binds its WebView, configures the settings, and loads a
 * bundled HTML file. The only control is the top-left button, which closes the page.
 */
package cn.evtavik.android.modules.orderlist.order;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;

/**
 * 功能：
 *  协议页面
 *
 */

public class ProtocolActivity extends BaseActivity {

    @BindView(R.id.activity_bank_protocol_webview)
    WebView  activity_bank_protocol_webview;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol_text);
        // Must follow setContentView, because binding looks the WebView up in the just-inflated
        // layout; before this the field is null.
        ButterKnife.bind(this);
        // Settings are applied before loadUrl so they already hold for the first page load.
        WebSettings webSettings_data = activity_bank_protocol_webview.getSettings();
        webSettings_data.setJavaScriptEnabled(true);
        webSettings_data.setUseWideViewPort(true);
        webSettings_data.setLoadWithOverviewMode(true);
        webSettings_data.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings_data.setAllowFileAccess(true);
        webSettings_data.setSupportZoom(true);
        webSettings_data.setBuiltInZoomControls(true);
        webSettings_data.setSupportMultipleWindows(true);
        webSettings_data.setDomStorageEnabled(true);
        webSettings_data.setGeolocationEnabled(true);
        activity_bank_protocol_webview.loadUrl("file:///android_asset/treatytext.html");

    }

    @OnClick({R.id.protocol_top_left})
    public  void onclick(View view)
    {
        // Only one id is handled; clicks from any other view do nothing.
        switch (view.getId())
        {
            case  R.id.protocol_top_left:
                finish();
                break;
        }

    }
}
