/*
 * Drives the new-customer screen OrderActivity under Robolectric. The first test checks the form
 * load and the dialog raised by a page alert. It then checks that a visit to the agreement page
 * changes the title and that back returns to the form without closing it. The separate
 * ProtocolActivity loads a bundled asset, and a visit to the index page closes the form. The
 * second test covers the native fields: the code request, local ID-card checking, and an
 * OrderPresenter submit whose Config.order endpoint is swapped and restored. Tests share the
 * default SharedPreferences, the static Config URLs and the shadow of the form's WebView.
 */
package cn.evtavik.android.modules.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.orderlist.order.OrderActivity;
import cn.evtavik.android.modules.orderlist.order.OrderPresenter;
import cn.evtavik.android.modules.orderlist.order.ProtocolActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewCustomerTest {

    /**
     * Casts without a check, so an id whose view is not a WebView throws ClassCastException
     * instead of failing an assertion.
     */
    static WebView web(Activity a, int id) {
        return (WebView) a.findViewById(id);
    }

    @Test
    public void formPageGetsTheCustomerAndDealerThenProtocolComesAndGoes() throws Exception {
        // Written before the activity opens because the cookie check below runs straight after
        // creation; bid 101 and is_business 1 must appear as "bid=101" and "is_business=1".
        prefs().edit().putInt("bid", 101).putInt("is_business", 1).commit();
        Activity a = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class)
                .putExtra("realname", "陈静").putExtra("phone_number", "13912340010").putExtra("idcard", "330106199001011010"));
        WebView form = web(a, R.id.activity_order_webview);
        // The extras appear in the order realname, phone_number, idcard and without URL-encoding,
        // so reordering or encoding the parameters breaks this equality.
        assertEquals(Config.webviewurl + "?realname=陈静&phone_number=13912340010&idcard=330106199001011010",
                shadowOf(form).getLastLoadedUrl());
        // CookieManager.getCookie returns null when no cookie is set for the URL, which would make
        // the next line throw NullPointerException rather than fail cleanly.
        String cookies = CookieManager.getInstance().getCookie(Config.webviewurl);
        assertTrue(cookies.contains("bid=101") && cookies.contains("is_business=1"));
        assertEquals("提交新客户", ((TextView) a.findViewById(R.id.top_title)).getText().toString());

        // Calls the chrome client directly with an anonymous JsResult built on null; the dialog's
        // message differs from the alert text passed in, so the screen shows its own wording
        // rather than echoing the page.
        shadowOf(form).getWebChromeClient().onJsAlert(form, Config.webviewurl, "注册成功", new JsResult(null) {
        });
        assertEquals("申请成功", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Stands in for the page following a link to the agreement; the client intercepts it and
        // the native title switches to the agreement's.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "https://wx.dealer-app.example/businessH53/treatytext.html");
        assertEquals("授权数据采集服务协议", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        // Back from the agreement reloads the bare form URL with no query string and keeps the
        // screen open; only the index page below closes it.
        click(a, R.id.top_left);
        assertEquals(Config.webviewurl, shadowOf(form).getLastLoadedUrl());
        assertEquals("提交新客户", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        assertFalse(a.isFinishing());

        // Robolectric only records the started intent, so the test opens ProtocolActivity itself
        // from that intent.
        click(a, R.id.activity_order_protocol_text);
        Intent protocol = shadowOf(a).getNextStartedActivity();
        assertEquals(ProtocolActivity.class.getName(), protocol.getComponent().getClassName());
        Activity p = open(ProtocolActivity.class, protocol);
        assertEquals("file:///android_asset/treatytext.html", shadowOf(web(p, R.id.activity_bank_protocol_webview)).getLastLoadedUrl());
        click(p, R.id.protocol_top_left);
        assertTrue(p.isFinishing());

        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "https://wx.dealer-app.example/businessH53/index.html");
        assertTrue(a.isFinishing());
    }

    @Test
    public void nativeFormReadsWhatIsTypedWithoutReloadingThePageAndAFailedSubmitSaysSo() throws Exception {
        // No extras and no dealer preferences, unlike the first test.
        Activity a = open(OrderActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderActivity.class));
        WebView form = web(a, R.id.activity_order_webview);
        // Showing the agreement and going back first makes the bare Config.webviewurl the last
        // loaded URL, which the check after the code request compares against to show that asking
        // for a code does not reload the page.
        shadowOf(form).getWebViewClient().shouldOverrideUrlLoading(form, "https://wx.dealer-app.example/businessH53/treatytext.html");
        click(a, R.id.top_left);
        type(a, R.id.actvity_order_iphone, "13912340010");
        click(a, R.id.activity_order_code_button);
        // The button is disabled at once on tap, before any answer comes back.
        assertFalse(a.findViewById(R.id.activity_order_code_button).isEnabled());
        assertEquals(Config.webviewurl, shadowOf(form).getLastLoadedUrl());

        type(a, R.id.activity_order_pingpai, "大众");
        type(a, R.id.activity_order_chexi, "朗逸");
        type(a, R.id.activity_order_chexing, "2024款 1.5L 自动舒适版");
        type(a, R.id.activity_order_name, "陈静");
        type(a, R.id.activity_order_bankcard, "6222021202041234567");
        // A ten-digit ID number, shorter than the eighteen digits used elsewhere, is refused
        // locally with a toast on save.
        type(a, R.id.activity_order_idcard, "3301061990");
        click(a, R.id.activity_order_save);
        assertEquals("身份证不合法", ShadowToast.getTextOfLatestToast());

        // Config.order is static and shared with every other test, so it is saved here and put
        // back in finally even when the wait fails.
        String order = Config.order;
        Config.order = offline(order);
        try {
            // Built with a null view, so only the toast from the failed request is checked, not
            // any view update.
            new OrderPresenter(null).setOrder("13912340010", "陈静", "123456", "6222021202041234567", "101",
                    "330106199001011010", "1", "2024款 1.5L 自动舒适版", "大众", "朗逸");
            waitForToast("提交失败，请稍后重试");
        } finally {
            Config.order = order;
        }
    }
}
