/*
 * Runs the invite-a-friend screen. It shows an invite dialog, loads activity rules from the
 * server, and shares a coupon page to WeChat. onCreate calls initData before getData because the
 * request needs activity_id from the launching intent and bid from preferences. The server reply
 * fills regular, which the rules image shows in a dialog. The share button opens a bottom sheet
 * whose two buttons build a coupon URL from bid and activity_id. The URL host and path depend on
 * Config.peizhiurl. Sharing goes either to a WeChat chat or to the timeline.
 */
package cn.evtavik.android.modules.invite;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cn.evtavik.android.utils.CommonUtil;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.JsonUtils;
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
 * 邀请好友页面
 */
public class InviteOthersActivity extends BaseActivity {

    /**
     * Log tag for every message this screen writes.
     */
    private static final String TAG = "InviteOthersActivity";
    @BindView(R.id.tv_inviteothers_left)
    TextView tv_inviteothers_left;
    @BindView(R.id.activity_inviteothers_fenxiang)
    TextView activity_inviteothers_fenxiang;
    @BindView(R.id.activity_inviteothers_guize)
    ImageView activity_inviteothers_guize;
    /**
     * Created in initData; the rules click later uses it again, so it must exist before any click
     * is handled.
     */
    private DialogUtil dialogUtil;
    /**
     * Read from SPUtils with default 0 and added unchanged to both share URLs.
     */
    private int bid;
    /**
     * Taken from the "activity_id" intent extra; it stays null if the extra is absent, and string
     * concatenation then writes "null" into share URLs.
     */
    private String activity_id;
    /**
     * Stays null until a successful reply arrives; a tap on the rules image before then passes
     * null to the dialog.
     */
    private String regular;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_others);
        ButterKnife.bind(this);
        // Order matters: getData reads activity_id, which initData sets.
        initData();
        getData();

    }

    private void initData() {
        dialogUtil = new DialogUtil(this);
        // Shows the invite dialog as soon as the screen opens.
        dialogUtil.showInviteDialog();
        bid = SPUtils.getIntValue("bid", 0);
        Intent intent = getIntent();
        if (intent != null) {
            activity_id = intent.getStringExtra("activity_id");
        }

    }

    public void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            // With org.json, putting a null value removes the key, so a missing activity_id sends
            // an empty object.
            jsonObject.put("activity_id", activity_id);
            Log.i(TAG, "getData: activity_id    " + activity_id);
            CustomApplication.setRequest(Config.invitegift, jsonObject, new Response.Listener() {
                @Override
                public void onResponse(Object response) {
                    Log.i(TAG, "getData: " + response.toString());
                    // The raw listener delivers an Object, so it is turned into a string and
                    // parsed again below.
                    getDataSuccessed(response.toString());
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Failures are only logged, so regular remains unset.
                    Log.i(TAG, "onErrorResponse: " + error);
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    private void getDataSuccessed(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            int errorCode = jsonObject.getInt("errorCode");
            // A non-zero errorCode leaves regular unchanged.
            if (errorCode == 0) {
                // The same JSON text is mapped onto InviteInfoBean to read the rules from result.
                InviteInfoBean inviteResultBean = JsonUtils.deserialize(response, InviteInfoBean.class);
                regular = inviteResultBean.getResult().getRegular();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_inviteothers_left, R.id.activity_inviteothers_fenxiang, R.id.activity_inviteothers_guize})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.tv_inviteothers_left:
                finish();
                break;
            case R.id.activity_inviteothers_fenxiang:
                // Passes "2"; any type other than "1" lets the share buttons send, while "1" makes
                // them only close the sheet.
                showpopwindow("2");
                break;
            case R.id.activity_inviteothers_guize:
                dialogUtil.showInviteHuodongDialog(regular);
                break;
        }
    }

    /**
     * One dialog is shared across openings; each call replaces its content and listeners.
     */
    private Dialog bottomDialog = null;

    private void showpopwindow(final String type) {

        if (bottomDialog == null) {
            bottomDialog = new Dialog(this, R.style.BottomDialog);
        }
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_content_wxfriend, null);
        final ImageView fenxiang_haoyou_liebiao = (ImageView) contentView.findViewById(R.id.dialog_fenxiang_weixin);
        final ImageView fenxiang_pengyouquan = (ImageView) contentView.findViewById(R.id.dialog_fenxiang_weixin_pengyouquan);
        // Close button that only dismisses the sheet.
        ImageView quxiao = (ImageView) contentView.findViewById(R.id.dialog_fenxiang_weixin_quxiao);
        fenxiang_haoyou_liebiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                // The sheet is dismissed first whatever the type; sending happens only when type
                // is not "1".
                if (!type.equals("1")) {
//                    正式环境
                    if (Config.peizhiurl.equals("http://business.dealer.example")) {
                        Log.i(TAG, "onClick: 正式");
                        shareToWeChatWithWebpage("https://wx.dealer.example/businessH53/getcoupon.html?bid=" + bid + "&activity_id=" + activity_id,
                                "推荐好友购车，立得2000奖励！月入万元不是梦！",
                                "好友购车最高立减6000元！"

                        );
                    } else {
                        shareToWeChatWithWebpage("https://wx2.dealer.example/businessH52/getcoupon.html?bid=" + bid + "&activity_id=" + activity_id,
                                "推荐好友购车，立得2000奖励！月入万元不是梦！",
                                "好友购车最高立减6000元！"

                        );
                        Log.i(TAG, "onClick: 测试");
                    }

                }
            }
        });
        // Mirrors the friend button but sends to the timeline; the page, title and description
        // match.
        fenxiang_pengyouquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
                if (!type.equals("1")) {
                    if (Config.peizhiurl.equals("http://business.dealer.example")) {
                        shareToWeChatWithWebpagequan("https://wx.dealer.example/businessH53/getcoupon.html?bid=" + bid + "&activity_id=" + activity_id,
                                "推荐好友购车，立得2000奖励！月入万元不是梦！", "好友购车最高立减6000元！");
                    } else {
                        shareToWeChatWithWebpagequan("https://wx2.dealer.example/businessH52/getcoupon.html?bid=" + bid + "&activity_id=" + activity_id,
                                "推荐好友购车，立得2000奖励！月入万元不是梦！", "好友购车最高立减6000元！");
                    }

                }

            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomDialog != null) {
                    bottomDialog.dismiss();
                }
            }
        });
        bottomDialog.setContentView(contentView);
        // contentView gets layout params only after setContentView above, so this must come after
        // that call.
        ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        contentView.setLayoutParams(layoutParams);
        bottomDialog.setCanceledOnTouchOutside(true);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.show();
    }


    /**
     * 微信分享(实际微信分享代码)
     *
     * @param webpageUrl
     * @param title
     * @param desc
     */
    public void shareToWeChatWithWebpage(String webpageUrl, String title, String desc) {

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        //判断有没有安装微信，否则发不了的
        if (!api.isWXAppInstalled()) {
            // Shows the toast in the if branch, and builds and sends the message only in the else
            // branch.
            ToastUtil.show(this, "您尚未安装微信客户端");
        } else {
            Log.i(TAG, "微信分享好友开始: ");
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = webpageUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.mediaObject = webpage;
            msg.title = title;
            msg.description = desc;
            // Uses bmpToByteArray2 with the invite logo, unlike the QR screen's app_logo
            // thumbnail.
            msg.thumbData = CommonUtil.bmpToByteArray2(BitmapFactory.decodeResource(getResources(), R.drawable.evtavik_invite_logo), true);

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = SendMessageToWX.Req.WXSceneSession;// 表示分享给微信好友
            // 调用api接口，发送数据到微信
            api.sendReq(req);
            Log.i(TAG, "微信分享好友结束: ");
        }

    }

    /**
     * Same message as shareToWeChatWithWebpage, but it returns early when WeChat is absent and
     * targets the timeline scene.
     */
    public void shareToWeChatWithWebpagequan(String webpageUrl, String title, String desc) {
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
        msg.description = desc;
        msg.thumbData = CommonUtil.bmpToByteArray2(BitmapFactory.decodeResource(getResources(), R.drawable.evtavik_invite_logo), true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 表示分享到微信朋友圈
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }
}
