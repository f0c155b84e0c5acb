/*
 * Drives the login screen SearchcarActivity through password login, SMS-code login, and
 * registration followed by a login with the new account. Success shows as the activity finishing
 * with loginstatus, username and a non-empty uid in the default preferences. A login request sent
 * to the swapped passlogin endpoint must toast and leave the screen open.
 */
package cn.evtavik.android.modules.searchcar;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class SearchcarTest {

    private static Activity openSearchcar() {
        return open(SearchcarActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchcarActivity.class));
    }

    @Test
    public void passwordLoginStoresStatusAndUid() throws Exception {
        Activity a = openSearchcar();
        type(a, R.id.login_username, "13800000001");
        type(a, R.id.login_passworld, "123456");
        click(a, R.id.login_bt);
        waitForFinish(a);
        assertTrue(prefs().getBoolean("loginstatus", false));
        assertEquals("13800000001", prefs().getString("username", ""));
        assertFalse(prefs().getString("uid", "").isEmpty());
        // The password is not kept in preferences under the "passworld" key.
        assertFalse(prefs().contains("passworld"));
    }

    @Test
    public void failedLoginRequestIsTold() throws Exception {
        Activity a = openSearchcar();
        // Config.passlogin is static and shared, so it is restored in finally even if the wait
        // fails.
        String passlogin = Config.passlogin;
        Config.passlogin = offline(passlogin);
        try {
            type(a, R.id.login_username, "13800000001");
            type(a, R.id.login_passworld, "123456");
            click(a, R.id.login_bt);
            waitForToast("登录失败");
            assertFalse(a.isFinishing());
        } finally {
            Config.passlogin = passlogin;
        }
    }

    @Test
    public void codeLoginStoresStatusAndUid() throws Exception {
        Activity a = openSearchcar();
        // Switches to the code-login form, which uses its own username field.
        click(a, R.id.activity_login_iphone_text);
        type(a, R.id.activity_login_sms_username, "13800000002");
        click(a, R.id.activity_login_get_smscode);
        waitForToast("获取验证成功");
        // The code is taken for this number only after the request has been reported as
        // successful.
        type(a, R.id.login_sms_code, codeFor("13800000002"));
        click(a, R.id.login_bt);
        waitForFinish(a);
        assertTrue(prefs().getBoolean("loginstatus", false));
        assertEquals("13800000002", prefs().getString("username", ""));
        assertFalse(prefs().getString("uid", "").isEmpty());
    }

    @Test
    public void registerStoresAccountThatThenLogsIn() throws Exception {
        Activity a = openSearchcar();
        click(a, R.id.activity_login_register_text);
        assertEquals("注册", ((TextView) a.findViewById(R.id.activity_login_title)).getText().toString());
        type(a, R.id.activity_login_sms_username, "13912345678");
        click(a, R.id.activity_login_get_smscode);
        waitForToast("获取验证成功");
        // The password field is reused during registration.
        type(a, R.id.login_passworld, "reg123");
        type(a, R.id.login_sms_code, codeFor("13912345678"));
        click(a, R.id.login_bt);
        waitForToast("注册成功,请登录");
        assertEquals("登录", ((TextView) a.findViewById(R.id.activity_login_title)).getText().toString());

        // Only the username is typed again; the password field still holds the registration
        // password, so this login uses it.
        type(a, R.id.login_username, "13912345678");
        click(a, R.id.login_bt);
        waitForFinish(a);
        assertEquals("13912345678", prefs().getString("username", ""));
    }
}
