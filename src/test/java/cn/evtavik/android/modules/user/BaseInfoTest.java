/*
 * Checks BaseInfoActity, the base-info form of an order opened through InfoDetailTest's openOrder.
 * The load helper waits until the address field shows the expected text, then the radio choices
 * and other fields are compared. Saved changes must come back on a fresh screen. Leaving without
 * changes closes at once, while leaving after a change asks for confirmation. A save sent to the
 * swapped updateuserinfo endpoint toasts and keeps the screen open.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.user.mvp.baseinfo.BaseInfoActity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.user.InfoDetailTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class BaseInfoTest {

    private static Activity load(String orderid, String address) throws Exception {
        Activity a = openOrder(BaseInfoActity.class, orderid);
        // Waiting for a specific address means the reload after a save also proves that the saved
        // value came back.
        waitForText(a, R.id.activty_base_house_info_edit, address);
        return a;
    }

    private static boolean checked(Activity a, int id) {
        return ((RadioButton) a.findViewById(id)).isChecked();
    }

    @Test
    public void loadChangeAndSave() throws Exception {
        Activity a = load("2", "杭州市拱墅区湖墅南路20号");
        assertTrue(checked(a, R.id.activty_base_marriage_fumu));
        assertTrue(checked(a, R.id.activty_base_house_zufang));
        assertTrue(checked(a, R.id.activty_base_work_year_yidaosan));

        click(a, R.id.activty_base_marriage_xiongdi);
        click(a, R.id.activty_base_car_anjie);
        click(a, R.id.activty_base_pay_yiwandaoliangwan);
        type(a, R.id.activty_base_house_info_edit, "杭州市上城区解放路1号");
        type(a, R.id.activty_base_pay_info_edit, "某公司 月薪9000");
        click(a, R.id.top_title_right);
        waitForToast("保存资料成功");
        assertTrue(a.isFinishing());

        Activity again = load("2", "杭州市上城区解放路1号");
        assertEquals("某公司 月薪9000", text(again, R.id.activty_base_pay_info_edit));
        assertTrue(checked(again, R.id.activty_base_marriage_xiongdi));
        assertTrue(checked(again, R.id.activty_base_car_anjie));
        assertTrue(checked(again, R.id.activty_base_pay_yiwandaoliangwan));
        // A choice left untouched keeps its loaded value through the save.
        assertTrue(checked(again, R.id.activty_base_house_zufang));
    }

    @Test
    public void unchangedLeavesAtOnceChangedAsksFirst() throws Exception {
        Activity a = load("1", "杭州市西湖区文三路100号");
        click(a, R.id.top_left);
        assertTrue(a.isFinishing());

        Activity b = load("1", "杭州市西湖区文三路100号");
        click(b, R.id.activty_base_children_wu);
        // A key other than back is not consumed: onKeyDown returns false.
        assertFalse(b.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
        click(b, R.id.top_left);
        // After a change, back shows a dialog instead of finishing.
        assertFalse(b.isFinishing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Finishing is waited for rather than checked at once after the positive button.
        waitForFinish(b);
    }

    @Test
    public void aSaveThatCannotReachTheServerIsToldAndTheScreenStays() throws Exception {
        Activity a = load("1", "杭州市西湖区文三路100号");
        click(a, R.id.activty_base_children_wu);
        // Config.updateuserinfo is static and shared, so it is put back in finally before the
        // screen check.
        String url = Config.updateuserinfo;
        Config.updateuserinfo = offline(url);
        try {
            click(a, R.id.top_title_right);
            waitForToast("保存失败");
        } finally {
            Config.updateuserinfo = url;
        }
        assertFalse(a.isFinishing());
    }
}
