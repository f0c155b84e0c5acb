/*
 * Tests the password recovery screen reached from the login screen's forgot-password link. fill
 * enters the phone and asks for a code. It waits for the success toast, then reads the code the
 * stub server printed for that phone and types it along with the two passwords. One test saves
 * matching passwords and then logs in with the new one. The other checks that differing passwords
 * are refused with a toast while the screen stays open.
 */
package cn.evtavik.android.modules.findpassworld;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindPassworldTest {

    /** The login screen's forgot-password link opens this screen. */
    private static Activity openFromLogin() throws Exception {
        Activity login = launch();
        click(login, R.id.activity_login_forget_passworld_text);
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Asserting the target first makes the test fail on a wrong link, not on a cast. The same
        // intent is then used to open the screen, so its extras carry over.
        assertEquals(FindPassworldActivity.class.getName(), intent.getComponent().getClassName());
        return open(FindPassworldActivity.class, intent);
    }

    private static void fill(Activity a, String phone, String password, String confirm) throws Exception {
        type(a, R.id.activity_findpassworld_iphone, phone);
        click(a, R.id.activity_findpassworld_get_code);
        // The toast confirms the code request was answered before the printed code is looked up.
        waitForToast("获取验证成功");
        type(a, R.id.activity_findpassworld_code, codeFor(phone));
        type(a, R.id.activity_findpassworld_new_passwolrd, password);
        type(a, R.id.activity_findpassworld_sure_passwolrd, confirm);
    }

    @Test
    public void newPasswordThenLogsIn() throws Exception {
        Activity a = openFromLogin();
        // Each test uses its own phone number, so codeFor cannot pick up a code printed for the
        // other test.
        fill(a, "13800000003", "newpass9", "newpass9");
        click(a, R.id.activity_findpassworld_save);
        waitForToast("找回密码成功,请登录");
        assertTrue(a.isFinishing());

        // A fresh login with the new password shows that the server stored it; finishing and
        // starting the main screen mean login succeeded.
        Activity login = launch();
        type(login, R.id.login_username, "13800000003");
        type(login, R.id.login_passworld, "newpass9");
        click(login, R.id.login_bt);
        waitForFinish(login);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unequalPasswordsAreRefused() throws Exception {
        Activity a = openFromLogin();
        fill(a, "13800000004", "abc123", "abc124");
        click(a, R.id.activity_findpassworld_save);
        // settledToast lets any pending answers arrive first, so a later toast would show up here
        // rather than pass unnoticed.
        assertEquals("新密码跟确认密码不一致", settledToast());
        assertFalse(a.isFinishing());
    }
}
