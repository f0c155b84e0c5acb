/*
 * Builds the account screen. It shows the stored id and name, hides some entries for staff
 * accounts, and offers history, managed dealers, employee info, password change, WeChat binding
 * and logout. onCreateView binds the views, starts checkUserInfo and fills the labels from
 * SPUtils; onResume refills them so stored changes show on return. checkUserInfo writes the
 * server's errorCode and errorMessage into fields that the WeChat-binding click later reads. That
 * click therefore depends on whether the check has answered, and errorCode is 0 until it does.
 * Logout clears the stored login values, opens the login screen and finishes the host activity.
 */
package cn.evtavik.android.modules.user.mvp;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseFragment;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.config.Constants;
import cn.evtavik.android.modules.login.mvp.LoginActivity;
import cn.evtavik.android.modules.lowercardealer.history.HistoryActivity;
import cn.evtavik.android.modules.user.CarDealerStaffManageActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.EmployeeinfoActivity;
import cn.evtavik.android.modules.user.mvp.setpassword.SetPassworldActivity;
import cn.evtavik.android.utils.DialogUtil;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class UserFragment extends BaseFragment {
    private static final String TAG = "UserFragment";
    @BindView(R.id.fragment_user_username)
    TextView fragment_user_username;
    @BindView(R.id.fragment_user_history_re)
    RelativeLayout fragment_user_history_re;
    @BindView(R.id.fragment_user_yuangong_re)
    RelativeLayout fragment_user_yuangong_re;

    @BindView(R.id.fragment_user_id_text)
    TextView fragment_user_id_text;
    @BindView(R.id.fragment_user_id_name)
    TextView fragment_user_id_name;
    @BindView(R.id.fragment_user_xiugai_mima)
    RelativeLayout fragment_user_xiugai_mima;
    @BindView(R.id.fragment_user_qiye_info)
    RelativeLayout fragment_user_qiye_info;
    @BindView(R.id.fragment_user_mycardealer)
    RelativeLayout fragment_user_mycardealer;
    /**
     * Created on the first logout click and reused on later ones.
     */
    private DialogUtil listDialogUtil;
    /**
     * Replaced by each showBingWXDialog call; the dialog's buttons dismiss whichever instance is
     * current.
     */
    private AlertDialog mAlertDialog;
    @BindView(R.id.fragment_user_weixin_re)
    RelativeLayout fragment_user_weixin_re;
    @BindView(R.id.tv_bindwx_isbind)
    TextView tv_bindwx_isbind;
    /**
     * Starts at 0, which takes the same unbound path as a real 0 reply until checkUserInfo
     * answers.
     */
    private int errorCode;
    /**
     * Stays empty until a reply arrives; it is shown as a toast when the account counts as already
     * bound.
     */
    private String errorMessage = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user, container, false);
        ButterKnife.bind(this, view);
        // The request is asynchronous, so the binding label is filled later in its callback.
        checkUserInfo();

        int bid = SPUtils.getIntValue("bid", 0);
        int isbusiness = SPUtils.getIntValue("is_business", 0);

        // A negative is_business marks a staff account: history, company and employee entries are
        // hidden, and password and dealer entries are shown. Other values keep the layout's
        // defaults.
        if (isbusiness < 0) {
            fragment_user_history_re.setVisibility(View.GONE);
            fragment_user_qiye_info.setVisibility(View.GONE);
            fragment_user_yuangong_re.setVisibility(View.GONE);
            fragment_user_xiugai_mima.setVisibility(View.VISIBLE);
            fragment_user_mycardealer.setVisibility(View.VISIBLE);
        }
        fragment_user_id_text.setText("车商ID: " + bid);
        if (isbusiness < 0) {
            // Re-reads the same "bid" key with bid as the default, so the staff label shows the
            // same number; for bid 12 and is_business -1 the text becomes the staff form with 12.
            fragment_user_id_text.setText("员工ID: " + SPUtils.getIntValue("bid", bid));
        }
        fragment_user_id_name.setText(SPUtils.getStringValue("b_name", ""));
        return view;
    }

    private void checkUserInfo() {
        try {
            JSONObject jsonObject = new JSONObject();
            // Identifies the caller to the check endpoint by type 2 and the stored bid as
            // login_id.
            jsonObject.put("type", 2);
            jsonObject.put("login_id", SPUtils.getIntValue("bid", 0));
            String bingwxurl = Config.checkuserinfo;

            // Two specific configured base addresses get their own check endpoints; any other base
            // uses Config.checkuserinfo.
            if (Config.peizhiurl.equals("http://business.sample.example")) {
                bingwxurl = "http://wx.sample.example/auth2/checkuserinfo";
            } else if (Config.peizhiurl.equals("http://business2.sample.example")) {
                bingwxurl = "http://wx2.sample.example/auth2/checkuserinfo";
            }

            Log.i(TAG, "checkUserInfo: url  " + bingwxurl);
            CustomApplication.setRequest(bingwxurl, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        Log.i(TAG, "onResponse   response    " + response.toString());
                        // errorCode is stored before errorMessage is read, so a reply lacking only
                        // errorMessage still updates the code before the exception is printed.
                        errorCode = response.getInt("errorCode");
                        Log.i(TAG, "onResponse: errorCode   " + errorCode);
                        errorMessage = response.getString("errorMessage");
                        // Codes 0 and 1 both show the unbound text, and every other code shows the
                        // bound text; the click handler applies the same split.
                        if (errorCode == 0 || errorCode == 1) {
                            tv_bindwx_isbind.setText("未绑定");
                        } else {

                            tv_bindwx_isbind.setText("已绑定");

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed check is only logged, so errorCode keeps its earlier value.
                    Log.i(TAG, "onErrorResponse" + error.toString());

                }
            });

        } catch (Exception e) {
            Log.i("Exception", e.toString());
            return;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls the hidden-state callback as if the fragment became visible; onPause makes the
        // matching call with true.
        onHiddenChanged(false);

        int bid = SPUtils.getIntValue("bid", 0);
        // Refilled on each resume so the labels follow any change to the stored bid, name or
        // account kind.
        fragment_user_id_text.setText("车商ID: " + bid);

        fragment_user_id_name.setText(SPUtils.getStringValue("b_name", ""));

        int isbusiness = SPUtils.getIntValue("is_business", 0);
        if (isbusiness < 0) {
            fragment_user_id_text.setText("员工ID: " + SPUtils.getIntValue("bid", bid));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onHiddenChanged(true);
    }

    @OnClick({R.id.fragment_user_qiye_info,//企业信息
            R.id.fragment_user_history_re,//操作记录
            R.id.fragment_user_yuangong_re,//员工信息
            R.id.fragment_user_xiugai_mima,//修改密码
            R.id.fragment_user_mycardealer,//我的车商
            R.id.fragment_user_weixin_re,//绑定微信
            R.id.fragment_user_login_out_re,})//退出

    void onclick(View v) {
        // Read at click time so the logout check sees the current stored value.
        int isbusiness = SPUtils.getIntValue("is_business", 0);

        switch (v.getId()) {
            case R.id.fragment_user_history_re:
                Intent i = new Intent(getActivity(), HistoryActivity.class);
                // The bid is passed as a string, and the two daily counts are passed as stored
                // strings, defaulting to empty.
                i.putExtra("hisbid", "" + SPUtils.getIntValue("bid", 0));
                i.putExtra("dailyOrderCount", SPUtils.getStringValue("dailyOrderCount", ""));
                i.putExtra("dailyUnderclassorderCount", SPUtils.getStringValue("dailyUnderclassorderCount", ""));
                startActivity(i);
                break;
            case R.id.fragment_user_mycardealer:
                i = new Intent(getActivity(), CarDealerStaffManageActivity.class);
                startActivity(i);
                break;
            case R.id.fragment_user_qiye_info:
                ToastUtil.show(getActivity(), "暂时还没有开放");
                break;
            // 员工信息
            case R.id.fragment_user_yuangong_re:
                Intent intent = new Intent(getActivity(), EmployeeinfoActivity.class);
                startActivity(intent);
                break;
            // 员工修改密码
            case R.id.fragment_user_xiugai_mima:
                i = new Intent(getActivity(), SetPassworldActivity.class);
                startActivity(i);
                break;
            case R.id.fragment_user_weixin_re:
                Log.i(TAG, "onclick: " + errorCode);
                // 0 or 1 opens the binding dialog; any other code just shows the server's message.
                if (errorCode == 0 || errorCode == 1) {
                    showBingWXDialog();
                } else {
                    ToastUtil.show(getActivity(), "" + errorMessage);
                }

                break;
            case R.id.fragment_user_login_out_re:
                // is_business 0 is the default and the value logout stores, so it is treated as
                // not logged in; staff (negative) and other values continue.
                if (isbusiness == 0) {
                    ToastUtil.show(getActivity(), "你还没有登录");
                    return;
                }

                if (listDialogUtil == null) {
                    listDialogUtil = new DialogUtil(getActivity());
                }
                // A fresh layout is inflated on each click, and its buttons are wired after the
                // dialog shows it.
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_login_out, null);
                listDialogUtil.showLoginListDialog("退出登录", inflate);

                TextView layout_login_quxiao = (TextView) inflate.findViewById(R.id.layout_login_quxiao);
                TextView layout_login_queding = (TextView) inflate.findViewById(R.id.layout_login_queding);
                TextView layout_login_tilte = (TextView) inflate.findViewById(R.id.layout_login_tilte);
                layout_login_tilte.setText("退出登录");
                layout_login_quxiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listDialogUtil.dismissDialog();
                    }
                });
                layout_login_queding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirming clears the stored credentials and resets login status,
                        // is_business, bid and b_name to their logged-out defaults, so later reads
                        // see no account. It then opens the login screen and finishes the host
                        // activity.
                        listDialogUtil.dismissDialog();
                        ToastUtil.show(getActivity(), "退出成功");
                        SPUtils.setValue("username", "");
                        SPUtils.setValue("passworld", "");
                        fragment_user_username.setText("登录/注册");

                        SPUtils.setValue("loginstatus", false);

                        //退出登录的时候清除is_business、bid、b_name的值
                        SPUtils.setValue("is_business", 0);
                        SPUtils.setValue("bid", 0);
                        SPUtils.setValue("b_name", "");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        getActivity().finish();
                        //删除别名
                        int sequence = 0;
                        // Removes the push alias for this device; the sequence value identifies
                        // this call in JPush's result callback.
                        JPushInterface.deleteAlias(getActivity(), sequence);

                    }
                });

                break;
        }
    }

    /**
     * 绑定微信
     */

    public void showBingWXDialog() {
        Log.i(TAG, "showBingWXDialog: " + errorCode);
        // The window content is replaced only after show(), because show() is what installs the
        // dialog's default layout.
        mAlertDialog = new AlertDialog.Builder(getActivity()).create(); //点击空白区域不会消失

        mAlertDialog.show();

        //核心步骤！加上这个才能输入文字,否则EditText无法输入文字
        mAlertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Sets the soft-keyboard mode on the window, next to the cleared flags above, so the
        // dialog's window can take input focus.
        mAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE);
        Window window = mAlertDialog.getWindow();
        //设置window背景，默认的背景会有Padding值，不能全屏
        window.setBackgroundDrawable(new ColorDrawable(0));

        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_bing_wx, null);
        Button bt_bind_wx_dialogclose = (Button) inflate.findViewById(R.id.bt_bind_wx_dialogclose);
        // For code 1 the close button is hidden, and with setCancelable(false) the bind button is
        // the only way out; for code 0 the close button is visible.
        if (errorCode == 1) {
            bt_bind_wx_dialogclose.setVisibility(View.GONE);
        } else {
            bt_bind_wx_dialogclose.setVisibility(View.VISIBLE);
        }
        bt_bind_wx_dialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
            }
        });
        TextView tv_bindwx_copy = (TextView) inflate.findViewById(R.id.tv_bindwx_copy);
        tv_bindwx_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取剪贴板服务
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies a fixed text to the clipboard and confirms it with a toast.
                cm.setText("ExampleAuto");
                ToastUtil.show(getActivity(), " ExampleAuto 复制成功");

            }
        });
        Button bt_bind_wx_bind = (Button) inflate.findViewById(R.id.bt_bind_wx_bind);
        bt_bind_wx_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens WeChat first, then dismisses the dialog.
                getWechatApi();
                mAlertDialog.dismiss();
            }
        });
        //如果不设置下面两个属性，则会导致动态键盘无法弹出
        inflate.setFocusable(false);
        inflate.setFocusableInTouchMode(false);
        //把我们的dialog布局文件设置进去
        window.setContentView(inflate);
        //设置dialog文件
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Both sizes wrap the content, and the transparent background set above removes the
        // default padding.
        attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAlertDialog.getWindow().setAttributes(attributes);

        // Back-key presses and outside taps no longer dismiss the dialog, so only its buttons
        // close it.
        mAlertDialog.setCancelable(false);
    }

    /**
     * 登录微信
     */
    private void loginToWeiXin() {
        //IWXAPI 是第三方app和微信通信的openapi接口
        Constants.wx_api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        Constants.wx_api.registerApp("YOUR_WECHAT_APP_ID");

        if (Constants.wx_api != null && Constants.wx_api.isWXAppInstalled()) {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test_neng";
            Constants.wx_api.sendReq(req);
        } else {
            ToastUtil.show(getActivity(), "用户未安装微信");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 跳转到微信界面
     */
    private void getWechatApi() {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            // Targets WeChat's launcher activity explicitly by package and class. NEW_TASK opens
            // it in its own task, and if WeChat is absent, startActivity throws
            // ActivityNotFoundException, which shows the install toast.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtil.show(getActivity(), "请安装微信");
        }
    }
}
