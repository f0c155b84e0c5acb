package cn.evtavik.android.modules.invite;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InviteOthersTest {

    @Test
    public void showsInviteThenServerRulesAndShares() throws Exception {
        final InviteOthersActivity a = open(InviteOthersActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InviteOthersActivity.class).putExtra("activity_id", "1"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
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
        waitForToast("您尚未安装微信客户端");
        click(a, R.id.activity_inviteothers_fenxiang);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fenxiang_weixin_quxiao).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(a, R.id.tv_inviteothers_left);
        assertTrue(a.isFinishing());
    }
}
