/*
 * Runs a phone-number sign-in screen with three modes on one layout: password login, SMS-code
 * login and registration. onclick checks the fields for the current mode and asks
 * SearchcarPresenter to send a request. The presenter answers through the View callbacks with raw
 * JSON text. Each callback parses errorCode and, on success, saves login state with SPUtils and
 * closes the screen. The mode is kept only in view state: the title text "注册" selects registration
 * and the smsloginstatus flag selects SMS login.
 */
package cn.evtavik.android.modules.searchcar;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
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
import cn.evtavik.android.modules.findpassworld.FindPassworldActivity;
import cn.evtavik.android.utils.ButtonsCd;
import cn.evtavik.android.utils.LogWritter;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import org.json.JSONObject;

public class SearchcarActivity extends BaseActivity implements SearchCarContract.View {

    private final String TAG="SearchcarActivity";

    @BindView(R.id.login_username_le)
    LinearLayout login_username_le;

    @BindView(R.id.activity_login_register_text)
    TextView activity_login_register_text;

    @BindView(R.id.login_passworld)
    EditText login_passworld;

    @BindView(R.id.login_username)
    EditText login_username;

    @BindView(R.id.activity_login_left)
    TextView activity_login_left;

    @BindView(R.id.activity_login_iphone_text)
    TextView activity_login_iphone_text;

    @BindView(R.id.activity_login_select_text_le)
    LinearLayout activity_login_select_text_le;

    @BindView(R.id.activity_login_sms_username)
    EditText activity_login_sms_username;

    @BindView(R.id.login_sms_username_le)
    LinearLayout login_sms_username_le;

    @BindView(R.id.activity_login_Li)
    LinearLayout activity_login_Li;

    @BindView(R.id.activity_login_forget_passworld_text)
    TextView activity_login_forget_passworld_text;

    @BindView(R.id.activity_login_title)
    TextView activity_login_title;

    @BindView(R.id.activity_login_get_smscode)
    Button activity_login_get_smscode;

    @BindView(R.id.login_sms_code)
    EditText login_sms_code;

    /**
     * Created with this activity as its view, so every response callback below runs on this
     * instance.
     */
    SearchcarPresenter loginPresenter = new SearchcarPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_register);
        ButterKnife.bind(this);
        // Makes the register link visible; tapping it puts the screen into registration mode.
        activity_login_register_text.setVisibility(View.VISIBLE);

    }

    @OnClick({R.id.activity_login_left, R.id.activity_login_register_text,R.id.activity_login_iphone_text,R.id.activity_login_get_smscode,R.id.activity_login_forget_passworld_text,R.id.login_bt})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.login_bt:
                // Registration is tested before SMS mode. After the register link is tapped,
                // login_bt always registers, even if smsloginstatus was set earlier, until
                // seRegisterSuccessed restores the title.
                if (activity_login_title.getText().toString().equals("注册")) {
                    seRegister();
                } else if (smsloginstatus){
                    // SMS login reads the SMS phone field, not login_username. The checks run in
                    // this order: empty phone, phone format, empty code; the first failure shows a
                    // toast and stops.
                    String phone = activity_login_sms_username.getText().toString().trim();
                    String code = login_sms_code.getText().toString().trim();
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtil.show(SearchcarActivity.this, "手机号码不能为空");
                        return;
                    }
                    if (!Regular.checkiphone(phone)) {
                        ToastUtil.show(SearchcarActivity.this, "手机号码格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(code)) {
                        ToastUtil.show(SearchcarActivity.this, "验证码不能为空");
                        return;
                    }
                    loginPresenter.getCodeLogin(phone,code);
                }else {
                    // Password login checks for an empty phone, then the Regular.checkiphone
                    // format, then an empty password, and returns on the first failure.
                    if (TextUtils.isEmpty(login_username.getText().toString().trim())) {
                        ToastUtil.show(SearchcarActivity.this, "手机号码不能为空");
                        return;
                    }
                    if (!Regular.checkiphone(login_username.getText().toString().trim())) {
                        ToastUtil.show(SearchcarActivity.this, "手机号码格式不正确");
                        return;
                    }
                    if (TextUtils.isEmpty(login_passworld.getText().toString().trim())) {
                        ToastUtil.show(SearchcarActivity.this, "密码不能为空");
                        return;
                    }
                    // 判断登录手机号码
                    if (login_username.getText().toString().trim().length() < 11) {
                        ToastUtil.show(SearchcarActivity.this, "手机号码格式不对");
                    } else {
                        // Reached only when the trimmed phone has at least 11 characters. A
                        // 10-character number that passed checkiphone still gets the "手机号码格式不对"
                        // toast, and no request is sent.
                        getLoginData();
                    }
                }
                break;
            case R.id.activity_login_left:
                finish();
                break;
            case R.id.activity_login_register_text:
                // Enters registration mode. login_bt tests this title text, and hiding
                // activity_login_Li while showing the SMS phone layout brings up the phone field
                // that seRegister reads.
                activity_login_title.setText("注册");
                activity_login_Li.setVisibility(View.GONE);
                login_sms_username_le.setVisibility(View.VISIBLE);
                break;
            case R.id.activity_login_iphone_text:
                // Enters SMS-login mode. Nothing in this class sets the flag back to false, so
                // this instance stays in that mode.
                smsloginstatus=true;
                login_username_le.setVisibility(View.GONE);
                login_sms_username_le.setVisibility(View.VISIBLE);
                activity_login_select_text_le.setVisibility(View.GONE);
                activity_login_forget_passworld_text.setVisibility(View.GONE);
                break;
            case R.id.activity_login_get_smscode:
                String phone = activity_login_sms_username.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.show(SearchcarActivity.this, "手机号码不能为空");
                    return;
                }
                if (!Regular.checkiphone(phone)) {
                    ToastUtil.show(SearchcarActivity.this, "手机号码格式不正确");
                    return;
                }
                // The ButtonsCd on the code button starts before the request goes out, so it runs
                // whether or not the code request succeeds.
                ButtonsCd buttonsCd = new ButtonsCd(60000, 1000, activity_login_get_smscode);
                buttonsCd.start();
                loginPresenter.getCode(phone);
                break;
            case R.id.activity_login_forget_passworld_text:
                startActivity(new Intent(this, FindPassworldActivity.class));
                break;

        }
    }

    @Override
    public void getDataSuccessed(String msg) {
        LogWritter.LogStr("login", "" + msg.toString());
        Log.i(TAG, "getDataSuccessed: "+msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // getInt throws if errorCode is missing or not a number; the catch then shows the
            // "登录失败" toast.
            int errorCode = jsonObject.getInt("errorCode");
            JSONObject resultobj = null;
            // result is optional. Without it the login still counts as a success, but no uid is
            // saved.
            if (jsonObject.has("result")) {
                resultobj = jsonObject.getJSONObject("result");
            }
            if (errorCode == 0) {

                SPUtils.setValue("loginstatus", true);
                // Saves the password-mode phone field as the user name, which ties this callback
                // to the password request.
                SPUtils.setValue("username", login_username.getText().toString().trim());
                ToastUtil.show(SearchcarActivity.this, "登录成功");
                if (resultobj!=null){
                    // getString throws if result has no uid, and parseInt throws if uid is not a
                    // decimal integer. Either way the catch shows the failure toast and finish is
                    // skipped, though loginstatus and username are already saved.
                    String uid = resultobj.getString("uid");
                    SPUtils.setValue("uid",uid);
                    int id = Integer.parseInt(uid);
                }

                finish();
            } else {
                // A non-zero errorCode shows the server's errorMessage. If that key is missing,
                // the catch shows the failure toast instead.
                ToastUtil.show(SearchcarActivity.this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
            ToastUtil.show(SearchcarActivity.this, "登录失败");
        }
    }

    @Override
    public void getCodeDataSuccessed(String msg) {
        // Unlike the login callback, a response that fails to parse here is dropped with no toast.
        LogWritter.LogStr("login", "" + msg.toString());
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(SearchcarActivity.this, "获取验证成功");
            } else {
                ToastUtil.show(SearchcarActivity.this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }
    }

    /**
     * Becomes true once the SMS link is tapped. onclick checks it only when the title is not "注册".
     */
    private boolean smsloginstatus=false;
    /**
     * Works like getDataSuccessed, but stores the SMS phone field as the user name, and a parse
     * failure is dropped without a toast.
     */
    @Override
    public void getCodeLoginSuccessed(String msg) {
        LogWritter.LogStr("login", "" + msg.toString());
        Log.i(TAG, "getCodeLoginSuccessed: "+msg);
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int errorCode = jsonObject.getInt("errorCode");
            JSONObject resultobj = null;
            if (jsonObject.has("result")) {
                resultobj = jsonObject.getJSONObject("result");
            }
            if (errorCode == 0) {
                SPUtils.setValue("loginstatus", true);
                SPUtils.setValue("username", activity_login_sms_username.getText().toString().trim());
                ToastUtil.show(SearchcarActivity.this, "登录成功");
                if (resultobj!=null){
                    String uid = resultobj.getString("uid");
                    SPUtils.setValue("uid",uid);
                    int id = Integer.parseInt(uid);
                }

                finish();
            } else {
                ToastUtil.show(SearchcarActivity.this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }

    }

    /**
     * Sends the trimmed phone and password. onclick calls this only after the password-mode checks
     * pass.
     */
    @Override
    public void getLoginData() {
        loginPresenter.getLoginData(login_username.getText().toString().trim() ,
                login_passworld.getText().toString().trim()
        );
    }

    /**
     * Sends the SMS phone field, the password field and the code field, all trimmed, as the
     * registration request.
     */
    @Override
    public void seRegister() {

        loginPresenter.seRegister(activity_login_sms_username.getText().toString().trim(),
                login_passworld.getText().toString().trim(), login_sms_code.getText().toString().trim());
    }

    /**
     * On success the title goes back to "登录", so the next login_bt tap takes a login branch, and
     * activity_login_Li is shown again. smsloginstatus keeps its value, so a screen already in SMS
     * mode logs in by code.
     */
    @Override
    public void seRegisterSuccessed(String msg) {
        try {
            JSONObject jsonObject = new JSONObject(msg);
            int errorCode = jsonObject.getInt("errorCode");
            if (errorCode == 0) {
                ToastUtil.show(SearchcarActivity.this, "注册成功,请登录");
                activity_login_title.setText("登录");

                activity_login_Li.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(SearchcarActivity.this, jsonObject.getString("errorMessage"));
            }
        } catch (Exception e) {
        }
    }
}
