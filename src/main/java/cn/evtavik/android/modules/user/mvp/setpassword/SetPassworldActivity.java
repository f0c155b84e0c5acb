/*
 * Lets the user change their password. The save click reads the three fields and checks them
 * locally. Only then does setpassworld build a JSON body with the stored token and post it through
 * CustomApplication.setRequest to Config.modifypassword. The response listener closes the screen
 * when errorCode is 0 and otherwise shows the server's errorMessage. A network error shows a fixed
 * failure toast.
 */
package cn.evtavik.android.modules.user.mvp.setpassword;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.evtavik.android.BaseActivity;
import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.utils.SPUtils;
import cn.evtavik.android.utils.ToastUtil;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * 修改密码（员工）：输入原密码和两次新密码，提交到 Config.modifypassword
 */
public class SetPassworldActivity extends BaseActivity {
    private static final String TAG = "SetPassworldActivity";
    @BindView(R.id.top_title)
    TextView top_title;
    @BindView(R.id.activity_setpassworld_old)
    EditText activity_setpassworld_old;
    @BindView(R.id.activity_setpassworld_new)
    EditText activity_setpassworld_new;
    @BindView(R.id.activity_setpassworld_sure)
    EditText activity_setpassworld_sure;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_passworld);
        // Binding must come after setContentView; before it, the bound views do not exist and the
        // lookup fails.
        ButterKnife.bind(this);
        top_title.setText("修改密码");
    }

    @OnClick({R.id.top_left, R.id.activity_setpassworld_save})
    void onclick(View view) {
        switch (view.getId()) {
            case R.id.top_left:
                finish();
                break;
            case R.id.activity_setpassworld_save:
                // Inputs are trimmed, so leading or trailing spaces never reach the server and an
                // input of only spaces counts as empty.
                String oldpassworld = activity_setpassworld_old.getText().toString().trim();
                String newpassworld = activity_setpassworld_new.getText().toString().trim();
                String surepassworld = activity_setpassworld_sure.getText().toString().trim();
                if (TextUtils.isEmpty(oldpassworld)) {
                    ToastUtil.show(this, "原密码不能为空");
                    return;
                }
                if (TextUtils.isEmpty(newpassworld)) {
                    ToastUtil.show(this, "新密码不能为空");
                    return;
                }
                // The confirmation field has no empty check of its own; this equality test covers
                // it, since the new password is already known to be non-empty.
                if (!newpassworld.equals(surepassworld)) {
                    ToastUtil.show(this, "新密码跟确认密码不一致");
                    return;
                }
                // New and confirm are equal by now, but both are sent because the request carries
                // a separate confirmpassword key.
                setpassworld(oldpassworld, newpassworld, surepassworld);
                break;
        }
    }

    public void setpassworld(String oldpassworld, String newpassworld, String surepassworld) {
        try {
            JSONObject object = new JSONObject();
            // If no token was stored, the default given here is sent instead.
            object.put("token", SPUtils.getStringValue("token", ""));
            object.put("oldpassword", oldpassworld);
            object.put("password", newpassworld);
            object.put("confirmpassword", surepassworld);
            CustomApplication.setRequest(Config.modifypassword, object, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    Log.i(TAG, "setpassworld=" + response.toString());
                    try {
                        // errorCode 0 means success here; any other code shows the message the
                        // server returned.
                        if (response.getInt("errorCode") == 0) {
                            ToastUtil.show(SetPassworldActivity.this, "修改密码成功");
                            // Closing only on success keeps the typed values on screen, so the
                            // user can correct them after an error.
                            finish();
                        } else {
                            ToastUtil.show(SetPassworldActivity.this, response.getString("errorMessage"));
                        }
                    } catch (Exception e) {
                        // A missing errorCode or errorMessage key throws here and is only logged,
                        // so the user sees no toast in that case.
                        Log.i("Exception", e.toString());
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    ToastUtil.show(SetPassworldActivity.this, "修改密码失败");
                }
            });
        } catch (Exception e) {
            // The outer catch is needed because JSONObject.put declares a checked JSONException;
            // anything thrown by setRequest also ends up here and is only logged.
            Log.i("Exception", e.toString());
        }
    }
}
