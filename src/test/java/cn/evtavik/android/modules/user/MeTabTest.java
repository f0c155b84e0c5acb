/*
 * Robolectric tests for the me tab of the main screen after login, for a dealer account and a
 * staff account. They cover which rows are visible, the ID text, the WeChat binding dialog and
 * status, the password and history rows, and logout. me logs in through HomeTest.home and switches
 * tabs. follow builds the activity that a click started and returns its controller, and
 * EmployeesTest relies on both. Here text and waitForText read through the decor view, so ids
 * inside the main screen's fragments are found.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.login.mvp.LoginActivity;
import cn.evtavik.android.modules.lowercardealer.history.HistoryActivity;
import cn.evtavik.android.modules.user.mvp.setpassword.SetPassworldActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.home.HomeTest.home;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /** Logs in on the start screen and opens the me tab of the main screen that login starts. */
    static MainActivity me(String phone, String password) throws Exception {
        MainActivity main = home(phone, password);
        click(main, R.id.main_tab_user);
        return main;
    }

    /** Builds the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        // The class is loaded from the component name of the intent that from started most
        // recently. setup() runs the new activity through create, start and resume. If from has
        // started nothing, next is null and this line throws.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /**
     * This works on any root view, such as a decor view or a list row built by an adapter.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(a.getWindow().getDecorView(), id));
            }
        });
    }

    static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    @Test
    public void dealerSeesHistoryAndStaffRowsAndBindsWeChat() throws Exception {
        // This account logs in as a dealer. It shows the dealer ID 250 and the history and staff
        // rows, and it hides the password and my-dealer rows.
        MainActivity m = me("13800000030", "123456");
        assertTrue(m.findViewById(R.id.fragment_user_id_text).isShown());
        assertEquals("车商ID: 250", text(m.getWindow().getDecorView(), R.id.fragment_user_id_text));
        assertEquals("华远汽车", text(m.getWindow().getDecorView(), R.id.fragment_user_id_name));
        assertEquals(View.VISIBLE, visibility(m, R.id.fragment_user_history_re));
        assertEquals(View.VISIBLE, visibility(m, R.id.fragment_user_yuangong_re));
        assertEquals(View.GONE, visibility(m, R.id.fragment_user_xiugai_mima));
        assertEquals(View.GONE, visibility(m, R.id.fragment_user_mycardealer));
        waitForText(m, R.id.tv_bindwx_isbind, "未绑定");

        click(m, R.id.fragment_user_weixin_re);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dealer's binding dialog shows a close button. The staff test below expects it
        // hidden, so staff cannot dismiss the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.bt_bind_wx_dialogclose).getVisibility());
        // Copy puts the account name on the clipboard. Bind starts an activity in the WeChat app's
        // package and closes the dialog.
        dialog.findViewById(R.id.tv_bindwx_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) m.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ExampleAuto", clipboard.getText().toString());
        dialog.findViewById(R.id.bt_bind_wx_bind).performClick();
        assertEquals("com.tencent.mm", shadowOf(m).getNextStartedActivity().getComponent().getPackageName());
        assertFalse(dialog.isShowing());

        click(m, R.id.fragment_user_history_re);
        Intent history = shadowOf(m).getNextStartedActivity();
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        // The history screen gets the dealer id 250 as the string extra hisbid.
        assertEquals("250", history.getStringExtra("hisbid"));
    }

    @Test
    public void staffSeePasswordAndDealerRowsAndMustBindWeChat() throws Exception {
        // This account logs in as staff, which reverses the dealer's row visibility.
        MainActivity m = me("13800000020", "123456");
        assertEquals("员工ID: 200", text(m.getWindow().getDecorView(), R.id.fragment_user_id_text));
        assertEquals(View.GONE, visibility(m, R.id.fragment_user_history_re));
        assertEquals(View.GONE, visibility(m, R.id.fragment_user_yuangong_re));
        assertEquals(View.VISIBLE, visibility(m, R.id.fragment_user_xiugai_mima));
        assertEquals(View.VISIBLE, visibility(m, R.id.fragment_user_mycardealer));
        waitForText(m, R.id.tv_bindwx_isbind, "未绑定");
        click(m, R.id.fragment_user_weixin_re);
        assertEquals(View.GONE, ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.bt_bind_wx_dialogclose).getVisibility());

        click(m, R.id.fragment_user_xiugai_mima);
        assertEquals(SetPassworldActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void boundAccountIsToldSo() throws Exception {
        MainActivity m = me("13800000022", "123456");
        waitForText(m, R.id.tv_bindwx_isbind, "已绑定");
        click(m, R.id.fragment_user_weixin_re);
        // An account already bound is only told so by a toast.
        assertEquals("该账号已绑定微信", settledToast());
    }

    @Test
    public void logOutClearsTheSessionAndReturnsToLogin() throws Exception {
        MainActivity m = me("13800000030", "123456");
        // Login stored a push alias in the jpush preferences, and logout must remove it.
        assertNotNull(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        click(m, R.id.fragment_user_login_out_re);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.layout_login_queding).performClick();
        assertEquals("退出成功", settledToast());
        // After logout, bid and is_business read 0 and the password reads an empty string. The
        // defaults -1 and null show that these values were written, not removed.
        assertEquals(0, prefs().getInt("bid", -1));
        assertEquals(0, prefs().getInt("is_business", -1));
        assertEquals("", prefs().getString("passworld", null));
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE).getString("alias", null));
        assertEquals(LoginActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        assertTrue(m.isFinishing());
    }
}
