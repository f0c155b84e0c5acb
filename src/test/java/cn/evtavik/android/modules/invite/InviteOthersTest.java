/*
 * Drives the invite screen end to end under Robolectric: it logs in to the home screen, taps the
 * first carousel page to start the invite activity, waits for its rules data, and then checks the
 * rules dialog, both share-sheet buttons and the back button. Each check reads whichever dialog
 * Robolectric's shadows last recorded, so the order of clicks decides which dialog an assertion
 * sees.
 */
package cn.evtavik.android.modules.invite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.home.HomeLocalAdapter;
import cn.evtavik.android.modules.home.HomeTest;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteOthersTest {

    @Test
    public void showsInviteThenServerRulesAndShares() throws Exception {
        MainActivity main = HomeTest.home("13800000001", "123456");
        HomeLocalAdapter carousel = HomeTest.carousel(main, 4);
        ((View) carousel.instantiateItem((ViewGroup) main.findViewById(R.id.fragment_home_autoLoop), 0)).performClick();
        final InviteOthersActivity a = open(InviteOthersActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Polls until the activity's private field regular, read by reflection through field, is
        // non-null, so the rules dialog is opened only after that value exists.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return field(a, "regular") != null;
            }
        });
        click(a, R.id.activity_inviteothers_guize);
        AlertDialog rules = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(rules).getMessage().toString().startsWith("1. 分享活动页面给好友"));
        rules.dismiss();

        click(a, R.id.activity_inviteothers_fenxiang);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.dialog_fenxiang_weixin).performClick();
        assertFalse(sheet.isShowing());
        // The sheet is already closed before the toast is awaited. A second sheet is then opened
        // so that its cancel button is checked on a fresh dialog.
        waitForToast("您尚未安装微信客户端");
        click(a, R.id.activity_inviteothers_fenxiang);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fenxiang_weixin_quxiao).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.tv_inviteothers_left);
        assertTrue(a.isFinishing());
    }
}
