/*
 * Login screen offering password login and SMS-code login, switched with a text toggle. Clicks
 * reach onclick, which checks the inputs and calls the LoginPresenter built with this activity.
 * The presenter answers through getDataSuccessed, getCodeLoginSuccessed or getCodeDataSuccessed
 * with raw JSON text. On errorCode 0 the login callbacks pass the result fields to SPUtils, set a
 * JPush alias, open MainActivity and finish. Otherwise they toast the server's errorMessage.
 * smsloginstatus picks which login path the login button takes.
 */
package cn.evtavik.android.modules.login.mvp;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.findpassworld.FindPassworldActivity;
import cn.evtavik.android.utils.ButtonsCd;
import cn.evtavik.android.utils.LogWritter;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;
import cn.jpush.android.api.JPushInterface;

import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * Built at field initialisation with this activity as its view, so every reply comes back to
     * this instance. Requests are only sent from click handlers, after onCreate has bound the
     * views.
     */
    LoginPresenter loginPresenter = new LoginPresenter(this);

    @BindView(R.id.login_username)
    EditText login_username;
    @BindView(R.id.login_passworld)
    EditText login_passworld;
    @BindView(R.id.activity_login_left)
    TextView activity_login_left;
    @BindView(R.id.activity_login_select_text_le)
    LinearLayout activity_login_select_text_le;
    @BindView(R.id.login_username_le)
    LinearLayout login_username_le;
    @BindView(R.id.login_sms_username_le)
    LinearLayout login_sms_username_le;
    @BindView(R.id.activity_login_forget_passworld_text)
    TextView activity_login_forget_passworld_text;
    @BindView(R.id.activity_login_sms_username)
    EditText activity_login_sms_username;
    @BindView(R.id.activity_login_Li)
    LinearLayout activity_login_Li;
    @BindView(R.id.activity_login_title)
    TextView activity_login_title;
    @BindView(R.id.activity_login_get_smscode)
    Button activity_login_get_smscode;
    @BindView(R.id.login_sms_code)
    EditText login_sms_code;
    @BindView(R.id.activity_login_iphone_text)
    TextView activity_login_iphone_text;
    @BindView(R.id.login_bt)
    Button login_bt;

    private final String TAG = "LoginActivity";
    /**
     * False means password login and true means SMS-code login. It starts false and only the
     * activity_login_iphone_text branch of onclick changes it.
     */
    private boolean smsloginstatus = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        activity_login_forget_passworld_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCodeDataSuccessed(String object) {
        LogWritter.LogStr("login", "" + object.toString());
        try {
            JSONObject jsonObject = new JSONObject(object);
            int emg = jsonObject.getInt("errorCode");
            if (emg == 0) {
                ToastUtil.show(this, "获取验证成功");
            } else {
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void getLoginData() {
        loginPresenter.getLoginData(login_username.getText().toString().trim(), login_passworld.getText().toString().trim());
    }

    @Override
    public void getCodeLoginSuccessed(String object) {
        LogWritter.LogStr("login", "" + object.toString());
        try {
            JSONObject jsonObject = new JSONObject(object);
            int emg = jsonObject.getInt("errorCode");
            JSONObject rest = null;
            if (jsonObject.has("result")) {
                rest = jsonObject.getJSONObject("result");
            }
            if (emg == 0) {
                SPUtils.setValue("username", activity_login_sms_username.getText().toString().trim());
                ToastUtil.show(this, "登录成功");
                if (rest != null) {
                    int is_business = rest.getInt("is_business");
                    SPUtils.setValue("is_business", is_business);
                    int bid = rest.getInt("bid");
                    SPUtils.setValue("bid", bid);
                    SPUtils.setValue("token", rest.getString("token"));
                    SPUtils.setValue("b_name", rest.getString("b_name"));
                    //保存极光推送设置
                    JPushInterface.setAlias(this, 0, "ji_guan_tui_song_" + (is_business == -1 ? 0 : is_business) + "_" + bid);
                    Log.i(TAG, "setAlias: " + "ji_guan_tui_song_" + (is_business == -1 ? 0 : is_business) + "_" + bid);
                }
                // Finishing right after starting MainActivity removes the login screen from the
                // back stack, so going back from MainActivity does not return here.
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
            ToastUtil.show(this, "登录失败");
        }
    }

    @Override
    public void getDataSuccessed(String object) {
        LogWritter.LogStr("login", "" + object.toString());
        try {
            JSONObject jsonObject = new JSONObject(object);
            int emg = jsonObject.getInt("errorCode");
            JSONObject rest = null;
            if (jsonObject.has("result")) {
                rest = jsonObject.getJSONObject("result");
            }
            if (emg == 0) {
                ToastUtil.show(this, "登录成功");
                if (rest != null) {
                    int is_business = rest.getInt("is_business");
                    SPUtils.setValue("is_business", is_business);
                    int bid = rest.getInt("bid");
                    SPUtils.setValue("bid", bid);
                    SPUtils.setValue("token", rest.getString("token"));
                    SPUtils.setValue("b_name", rest.getString("b_name"));
                    SPUtils.setValue("username", login_username.getText().toString().trim());
                    //保存极光推送设置
                    JPushInterface.setAlias(this, 0, "ji_guan_tui_song_" + (is_business == -1 ? 0 : is_business) + "_" + bid);
                    Log.i(TAG, "setAlias: " + "ji_guan_tui_song_" + (is_business == -1 ? 0 : is_business) + "_" + bid);
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
            } else {
                ToastUtil.show(this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
            ToastUtil.show(this, "登录失败");
        }
    }

    @OnClick({R.id.activity_login_left, R.id.activity_login_forget_passworld_text, R.id.activity_login_get_smscode, R.id.login_bt, R.id.activity_login_iphone_text})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.activity_login_left:
                finish();
                break;
            case R.id.activity_login_forget_passworld_text:
                startActivity(new Intent(this, FindPassworldActivity.class));
                break;
            case R.id.activity_login_get_smscode:
                // The code request always reads the SMS phone field, whichever mode is showing.
                String iphone = activity_login_sms_username.getText().toString().trim();
                if (TextUtils.isEmpty(iphone)) {
                    ToastUtil.show(this, "手机号码不能为空");
                    return;
                }
                if (!Regular.checkiphone(iphone)) {
                    ToastUtil.show(this, "手机号码格式不正确");
                    return;
                }
                // ButtonsCd gets 60000, 1000 and the code button. It is started before the request
                // goes out, whether or not that request later succeeds.
                ButtonsCd buttonsCd = new ButtonsCd(60000, 1000, activity_login_get_smscode);
                buttonsCd.start();
                loginPresenter.getCode(iphone);
                break;
            case R.id.login_bt:
                //登陆有两种方式，验证码登录和密码登录
                if (smsloginstatus == true) {
                    // SMS mode checks the phone, then its format, then the code, in that order.
                    // For example, an empty phone with an empty code shows only the phone message.
                    String phone = activity_login_sms_username.getText().toString().trim();
                    String code = login_sms_code.getText().toString().trim();
                    //手机号码不为空
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(this, "手机号码不能为空");
                        return;
                    }
                    if (!Regular.checkiphone(phone)) {
                        ToastUtil.show(this, "手机号码格式不正确");
                        return;
                    }
                    //验证码是否为空
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(this, "验证码不能为空");
                        return;
                    }
                    loginPresenter.getCodeLogin(phone, code);
                } else {
                    //用户名不为空
                    if (TextUtils.isEmpty(login_username.getText().toString().trim())) {
                        ToastUtil.show(this, "手机号码不能为空");
                        return;
                    }
                    if (!Regular.checkiphone(login_username.getText().toString().trim())) {
                        ToastUtil.show(this, "手机号码格式不正确");
                        return;
                    }
                    //密码不为空
                    if (TextUtils.isEmpty(login_passworld.getText().toString().trim())) {
                        ToastUtil.show(this, "密码不能为空");
                        return;
                    }
                    if (login_username.getText().toString().trim().length() < 11) {
                        ToastUtil.show(this, "手机号码格式不对");
                        return;
                    }
                    // Password login goes through getLoginData, which reads the two fields again
                    // before calling the presenter.
                    getLoginData();
                }
                break;
            case R.id.activity_login_iphone_text:
                // The mode is decided from the toggle's current label, not from smsloginstatus.
                // Each branch sets the label to the other mode's text, so successive taps
                // alternate. A label that contains neither text leaves everything unchanged.
                String s = activity_login_iphone_text.getText().toString().trim();
                if (s.contains("验证码登录")) {
                    smsloginstatus = true;
                    activity_login_iphone_text.setText("密码登录");
                    login_username_le.setVisibility(View.GONE);
                    login_sms_username_le.setVisibility(View.VISIBLE);
                    activity_login_select_text_le.setVisibility(View.VISIBLE);
                    activity_login_forget_passworld_text.setVisibility(View.VISIBLE);
                } else if (s.contains("密码登录")) {
                    smsloginstatus = false;
                    activity_login_iphone_text.setText("验证码登录");
                    login_username_le.setVisibility(View.VISIBLE);
                    login_sms_username_le.setVisibility(View.GONE);
                    activity_login_select_text_le.setVisibility(View.VISIBLE);
                    activity_login_forget_passworld_text.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it does not leave the login screen
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }
}
