/*
 * Lets a user reset a forgotten password by phone number. Clicks on the bound buttons land in
 * onclick, which validates the form and then asks FindPassworldPresenter either to send a
 * verification code or to submit the new password. The presenter answers through the
 * FindPassworldContract.View callbacks with the server's JSON as a string, and this activity
 * parses it to choose between showing the server's message and closing the screen. Each method
 * re-reads and trims the EditText text, so what is sent matches what onclick validated.
 */
package cn.evtavik.android.modules.findpassworld;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.R;
import cn.evtavik.android.utils.ButtonsCd;
import cn.evtavik.android.utils.LogWritter;
import cn.evtavik.android.utils.Regular;
import cn.evtavik.android.utils.ToastUtil;

import org.json.JSONObject;

public class FindPassworldActivity extends BaseActivity implements FindPassworldContract.View {
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_findpassworld_iphone)
    EditText activity_findpassworld_iphone;
    @BindView(R.id.activity_findpassworld_code)
    EditText activity_findpassworld_code;
    @BindView(R.id.activity_findpassworld_new_passwolrd)
    EditText activity_findpassworld_new_passwolrd;
    @BindView(R.id.activity_findpassworld_sure_passwolrd)
    EditText activity_findpassworld_sure_passwolrd;
    @BindView(R.id.activity_findpassworld_get_code)
    Button activity_findpassworld_get_code;
    /**
     * Built with the activity as its view, so the presenter's results come back to
     * getCodeDataSuccessed and findPassworldSuccessed here.
     */
    FindPassworldPresenter findPassworldPresenter=new FindPassworldPresenter(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_passworld);
        // Must follow setContentView: binding looks up the @BindView ids in the inflated layout
        // and attaches the click handlers that call onclick.
        ButterKnife.bind(this);
        top_title.setText("密码找回");

    }

    @OnClick({R.id.top_left,R.id.activity_findpassworld_get_code,R.id.activity_findpassworld_save})
    void onclick(View v){
        switch (v.getId()){
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_login_left:
                finish();
                break;
            case R.id.activity_findpassworld_get_code:
                String phone_number=activity_findpassworld_iphone.getText().toString().trim();
                if(TextUtils.isEmpty(phone_number)){
                    ToastUtil.show(this,"手机号码不能为空");
                }else {
                    if(Regular.checkiphone(phone_number)){
                        // The countdown helper gets 60000, 1000 and the get-code button, and it is
                        // started before getcode() is called, so it starts whatever the request's
                        // outcome.
                        ButtonsCd buttonsCd = new ButtonsCd(60000, 1000, activity_findpassworld_get_code);
                        buttonsCd.start();
                        getcode();
                    }else {
                        ToastUtil.show(this,"手机号码格式不正确");
                    }
                }
                break;
            // Checks run in a fixed order and stop at the first failure with one toast: empty
            // phone, bad phone format, empty code, empty new password, empty confirmation, then
            // mismatch. Both passwords are trimmed before comparing, so "abc" and "abc " count as
            // equal.
            case R.id.activity_findpassworld_save:
                if(TextUtils.isEmpty(activity_findpassworld_iphone.getText().toString().trim())){
                    ToastUtil.show(this,"手机号码不能为空");
                }else {
                    if(!Regular.checkiphone(activity_findpassworld_iphone.getText().toString().trim())){
                        ToastUtil.show(this,"手机号码格式不正确");
                    }else {
                        if(TextUtils.isEmpty(activity_findpassworld_code.getText().toString().trim())){
                            ToastUtil.show(this,"验证码不能为空");
                        }else {
                            if(TextUtils.isEmpty(activity_findpassworld_new_passwolrd.getText().toString().trim())){
                                ToastUtil.show(this,"新密码不能为空");
                            }else {
                                if(TextUtils.isEmpty(activity_findpassworld_sure_passwolrd.getText().toString().trim())){
                                    ToastUtil.show(this,"新密码不能为空");
                                }else {
                                    if(activity_findpassworld_new_passwolrd.getText().toString().trim().equals(activity_findpassworld_sure_passwolrd.getText().toString().trim())){
                                        findpassworld();
                                    }else {
                                        ToastUtil.show(this,"新密码跟确认密码不一致");
                                    }
                                }
                            }
                        }
                    }
                }

                break;
        }
    }

    @Override
    public void findpassworld() {
        String phone_number=activity_findpassworld_iphone.getText().toString().trim();
        String new_password=activity_findpassworld_new_passwolrd.getText().toString().trim();
        String code=activity_findpassworld_code.getText().toString().trim();
        String sure_password=activity_findpassworld_sure_passwolrd.getText().toString().trim();

        // Argument order must match the presenter's signature (phone, new password, code,
        // confirmation); all four are Strings, so a swap would still compile and send values under
        // the wrong JSON keys.
        findPassworldPresenter.findpassworld(phone_number,new_password,code,sure_password);

    }

    @Override
    public void findPassworldSuccessed(String string) {
        try {
            // errorCode 0 means success, so the user is told to log in and the screen closes; any
            // other code shows the server's errorMessage. A body that is not JSON or lacks either
            // key throws and is caught, and then a failure message appears.
            JSONObject jsonObject=new JSONObject(string);
            if(jsonObject.getInt("errorCode")==0){
                ToastUtil.show(this,"找回密码成功,请登录");
                finish();
            }else {
                ToastUtil.show(this,jsonObject.getString("errorMessage"));

            }
        }catch (Exception e){
            ToastUtil.show(this,"找回密码失败");
        }
    }

    @Override
    public void getcode() {
        String phonenumber=activity_findpassworld_iphone.getText().toString().trim();
        findPassworldPresenter.getcode(phonenumber);
    }

    @Override
    public void getCodeDataSuccessed(String string) {
        // Logs the raw response under the "login" tag before it is parsed.
        LogWritter.LogStr("login", "" + string.toString());

        try {
            JSONObject jsonObject=new JSONObject(string);
            // Uses the same errorCode convention as findPassworldSuccessed, but the screen stays
            // open on success so the user can type in the received code.
            if(jsonObject.getInt("errorCode")==0){
                ToastUtil.show(this,"获取验证成功");
            }else {
                ToastUtil.show(this,jsonObject.getString("errorMessage"));

            }
        }catch (Exception e){

        }
    }
}
