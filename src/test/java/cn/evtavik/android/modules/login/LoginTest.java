/*
 * Exercises the launcher's login screen in both modes, password and SMS code. Each test starts
 * from launch, fills fields with type and click, and then checks the result through toasts, the
 * next intent recorded by the activity's shadow, and the preferences returned by prefs. The
 * failure test swaps the static login address in Config for the one offline returns, and restores
 * it in finally.
 */
package cn.evtavik.android.modules.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.login.mvp.LoginActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps the
     * first non-null intent the Callable pulls out and hands that same intent back to the caller
     * instead of asking again and getting null.
     */
    private static Intent waitForStart(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(a).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    @Test
    public void startShowsLoginScreen() throws Exception {
        Activity a = launch();
        assertTrue(a instanceof LoginActivity);
        assertEquals("验证码登录", ((TextView) a.findViewById(R.id.activity_login_iphone_text)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_username_le).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.login_sms_username_le).getVisibility());
    }

    @Test
    public void passwordLoginOpensMainAndStoresSession() throws Exception {
        Activity a = launch();
        type(a, R.id.login_username, "13800000001");
        type(a, R.id.login_passworld, "123456");
        click(a, R.id.login_bt);
        Intent next = waitForStart(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        // Bid 101 and the business flag 1 are the values expected for account 13800000001. The
        // password must not be persisted under the passworld key.
        assertEquals(101, prefs().getInt("bid", 0));
        assertEquals(1, prefs().getInt("is_business", 0));
        assertFalse(prefs().getString("token", "").isEmpty());
        assertFalse(prefs().getString("b_name", "").isEmpty());
        assertFalse(prefs().contains("passworld"));
        // The expected alias ends with _1_101, matching the is_business and bid values asserted
        // above, and it is read from the separate jpush preferences file.
        assertEquals("ji_guan_tui_song_1_101", RuntimeEnvironment.getApplication()
                .getSharedPreferences("jpush", 0).getString("alias", null));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() throws Exception {
        Activity a = launch();
        type(a, R.id.login_username, "13800000001");
        type(a, R.id.login_passworld, "wrong");
        click(a, R.id.login_bt);
        waitForToast("密码错误");
        assertFalse(a.isFinishing());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void failedLoginRequestIsToldAndStays() throws Exception {
        Activity a = launch();
        String passlogin = Config.passlogin;
        // The finally block puts the original static value back, so the changed address cannot
        // leak into later tests even when an assertion fails.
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
    public void emptyOrMalformedPhoneIsRefusedBeforeAnyRequest() throws Exception {
        Activity a = launch();
        type(a, R.id.login_passworld, "123456");
        click(a, R.id.login_bt);
        // The empty-phone toast is read at once with getTextOfLatestToast, while the malformed
        // case is read with settledToast. Neither input may start an activity.
        assertEquals("手机号码不能为空", ShadowToast.getTextOfLatestToast());
        type(a, R.id.login_username, "12345");
        click(a, R.id.login_bt);
        assertEquals("手机号码格式不正确", settledToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void codeLoginWithCodeFromServer() throws Exception {
        Activity a = launch();
        click(a, R.id.activity_login_iphone_text);
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_sms_username_le).getVisibility());
        assertEquals("密码登录", ((TextView) a.findViewById(R.id.activity_login_iphone_text)).getText().toString());
        type(a, R.id.activity_login_sms_username, "13800000002");
        click(a, R.id.activity_login_get_smscode);
        waitForToast("获取验证成功");
        assertFalse(a.findViewById(R.id.activity_login_get_smscode).isEnabled());
        // Picks a code that is sure to differ from the one codeFor reports for this number: 111111
        // if that code is 000000, otherwise 000000.
        type(a, R.id.login_sms_code, "000000".equals(codeFor("13800000002")) ? "111111" : "000000");
        click(a, R.id.login_bt);
        // A wrong code must neither produce the success toast nor start an activity. Only the
        // right code below opens the main screen, which stores username 13800000002 and bid 102.
        assertNotEquals("登录成功", settledToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        type(a, R.id.login_sms_code, codeFor("13800000002"));
        click(a, R.id.login_bt);
        Intent next = waitForStart(a);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13800000002", prefs().getString("username", ""));
        assertEquals(102, prefs().getInt("bid", 0));
    }
}
