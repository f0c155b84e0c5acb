/*
 * Shows the signed-in dealer's QR code and lets the user share its link to WeChat. On creation it
 * fills the header labels from SPUtils preferences, then getcode asks the server for a link for
 * the stored bid and is_business and draws it as a QR bitmap. That link is kept in qrcodelink,
 * which the bottom share sheet from showpopwindow later passes to one of two WeChat senders. The
 * senders differ only in the target scene: a chat session or the timeline. Until the server
 * answers, qrcodelink is null and the image stays empty.
 */
package cn.evtavik.android.modules.home.qrcode;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.home.HomeOrderDaily;
import cn.evtavik.android.utils.CommonUtil;
import cn.evtavik.android.utils.QRCodeUtil;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Views are bound by ButterKnife in onCreate, so the annotated fields are null before that call
 * and after unbinding.
 */
public class QrCodeActivity extends BaseActivity {

    @BindView(R.id.activity_qr_code_image)
    ImageView activity_qr_code_image;
    
    @BindView(R.id.activity_qr_code_top_title)
    TextView activity_qr_code_top_title;
    
    @BindView(R.id.activity_qr_code_top_left)
    TextView activity_qr_code_top_left;
    @BindView(R.id.activity_code_iphone)
    TextView activity_code_iphone;
    @BindView(R.id.activity_qrcode_id)
    TextView activity_qrcode_id;
    @BindView(R.id.activity_qrcode_id_name)
    TextView activity_qrcode_id_name;

    private HomeOrderDaily.Order hotGood = null;

    /**
     * Written only by the getcode success callback; both share buttons read it at click time, so
     * it holds whatever link arrived last.
     */
    private String qrcodelink;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_code);
        // Must follow setContentView, because binding looks the annotated views up in the layout
        // just set.
        ButterKnife.bind(this);

        activity_code_iphone.setText(SPUtils.getStringValue("username", ""));
        // A stored bid of 0 is the default for "missing", so in that case the ID line keeps its
        // layout text.
        int bid = SPUtils.getIntValue("bid", 0);
        if (bid != 0) {
                activity_qrcode_id.setText("车商ID: " + SPUtils.getIntValue("bid", bid));
        }
        // A negative is_business overrides the label with the employee prefix while still showing
        // bid; for example, bid 25 with is_business -1 shows "员工ID: 25".
        if (SPUtils.getIntValue("is_business", 0) < 0) {
            activity_qrcode_id.setText("员工ID: " + SPUtils.getIntValue("bid", bid));
        }
        activity_qrcode_id_name.setText(SPUtils.getStringValue("b_name", ""));
        // Runs asynchronously, so the QR image appears only after the server replies.
        getcode();

    }

    @OnClick({R.id.activity_qr_code_top_left, R.id.activity_order_detail_save})
    void onclick(final View view) {
        switch (view.getId()) {
            case R.id.activity_qr_code_top_left:
                finish();
                break;
            // The save button opens the bottom share sheet once the link has arrived.
            case R.id.activity_order_detail_save:
                if (!TextUtils.isEmpty(qrcodelink)) {
                    showpopwindow();
                }
                break;
        }
    }

    /**
     * Sends bid and is_business as a query string with a null body. On errorCode 0 with a result
     * object, it stores qrcodelink and renders it. For example, bid 12 and is_business 1 give the
     * suffix "?bid=12&is_business=1".
     */
    private void getcode() {
        try {
            int is_business = SPUtils.getIntValue("is_business", 0);
            int bid = SPUtils.getIntValue("bid", 0);

            Log.i("urlgetcode", Config.getcode + "?" + "bid=" + bid + "&is_business=" + is_business);
            CustomApplication.setRequest(Config.getqrcode + "?" + "bid=" + bid + "&is_business=" + is_business, null, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.i("getcode", response.toString());
                        // getInt throws JSONException when errorCode is absent; the catch below
                        // logs it and leaves the image unchanged.
                        int errorCode = response.getInt("errorCode");
                        if (errorCode == 0) {
                            JSONObject reqult = null;
                            // A successful reply without "result" leaves reqult null, so nothing
                            // is drawn and qrcodelink keeps its previous value.
                            if (response.has("result")) {
                                reqult = response.getJSONObject("result");

                            }
                            if (reqult != null) {
                                // getString throws if qrcodelink is missing, which skips the
                                // bitmap step through the same catch.
                                qrcodelink = reqult.getString("qrcodelink");
                                // The QR is rendered at a fixed 480 by 480 pixels, regardless of
                                // screen size.
                                Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(qrcodelink, 480, 480);

                                activity_qr_code_image.setImageBitmap(bitmap);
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
        } catch (Exception e) {
            // Catches only failures raised while building and queueing the request; failures
            // inside the response callback are handled in the callback itself.
            Log.i("Exception", e.toString());
        }
    }

    /**
     * 微信分享(实际微信分享代码)
     *
     * @param webpageUrl
     * @param title
     */
    public void shareToWeChatWithWebpage(String webpageUrl, String title) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //判断有没有安装微信，否则发不了的
        if (!api.isWXAppInstalled()) {
            // Returns before building any message, so nothing reaches WeChat when the client is
            // absent.
            ToastUtil.show(this, "您尚未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = "车商进件二维码";
        // The thumbnail is decoded from the app_logo drawable on every share.
        msg.thumbData = CommonUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction identifier for this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 表示分享给微信好友
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }
    /**
     * Same as shareToWeChatWithWebpage except that the request targets the timeline scene instead
     * of a chat session.
     */
    public void shareToWeChatWithWebpagequan(String webpageUrl, String title) {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //判断有没有安装微信，否则发不了的
        if (!api.isWXAppInstalled()) {
            ToastUtil.show(this, "您尚未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.mediaObject = webpage;
        msg.title = title;
        msg.description = "车商进件二维码";
        msg.thumbData = CommonUtil.bmpToByteArray(BitmapFactory.decodeResource(getResources(), R.drawable.app_logo), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 表示分享到微信朋友圈
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    /**
     * Created once and reused on every opening; its content view is replaced each time
     * showpopwindow runs.
     */
    private Dialog bottomDialog = null;

    private void showpopwindow() {

        if (bottomDialog == null) {
            bottomDialog = new Dialog(this, R.style.BottomDialog);
        }
        // A fresh content view is inflated on every call, so the click listeners below are
        // attached again each time.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_normal, null);
        final TextView fenxiang_haoyou_liebiao = (TextView) contentView.findViewById(R.id.dialog_fenxiang_haoyou);
        final TextView fenxiang_pengyouquan = (TextView) contentView.findViewById(R.id.dialog_fenxiang_pengyouquan);
        fenxiang_haoyou_liebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // Sends the current qrcodelink; the sheet opens only once getcode has set it.
                shareToWeChatWithWebpage(qrcodelink,
                        "车商二维码"

                );

            }
        });
        fenxiang_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                shareToWeChatWithWebpagequan(qrcodelink,
                        "车商二维码"

                );
            }
        });

        // Setting the content first gives contentView its layout params; the inflated view has a
        // null root, so getLayoutParams would be null before this.
        bottomDialog.setContentView(contentView);
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        // Stretches the sheet to the full screen width in pixels.
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        // Anchors the dialog window to the bottom edge of the screen.
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }

}
