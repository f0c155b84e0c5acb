/*
 * Robolectric tests for the contact-info screen of an order, driven through its views. Each test
 * opens the screen with an order id and waits for the loaded values. It then edits text fields,
 * radio buttons or the address picker dialog and presses the title-bar save or back button. Last
 * it checks the toast, any dialog, and whether the activity is finishing. The round-trip test
 * reopens the same order to prove that the saved values come back from the server. text and
 * waitForText come from InfoDetailTest; the other helpers come from AppTestSupport.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.app.Dialog;
import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.user.mvp.ContactInfo.ContactInfoActity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.user.InfoDetailTest.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContactInfoTest {

    @Test
    public void loadPickAddressAndSave() throws Exception {
        // Order "2" already has a first and second contact. The data arrives asynchronously, so
        // without waitForText the assertions below could read views that are still empty.
        Activity a = openOrder(ContactInfoActity.class, "2");
        waitForText(a, R.id.activty_contact_info_name, "王大海");
        assertEquals("王小川", text(a, R.id.activty_contact_info_two_name));
        assertTrue(((RadioButton) a.findViewById(R.id.activity_contact_radiobutton_xiongdi_two)).isChecked());

        click(a, R.id.activity_contact_address_two_re);
        // The address row opens a picker dialog. Confirming it with its default choice fills the
        // street view, whose text is kept so it can be compared after reopening.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        String street = text(a, R.id.activity_contact_street_two);
        assertFalse(street.isEmpty());
        type(a, R.id.activty_contact_address_two, "解放路2号");
        type(a, R.id.activty_contact_info_three_name, "李四");
        click(a, R.id.activity_contact_radiobutton_tongshi_three);
        click(a, R.id.top_title_right);
        waitForToast("编辑资料成功");
        assertTrue(a.isFinishing());

        // A new activity for the same order must show the saved street, address, name and
        // relation. This proves that the save reached the server and did not just stay in the old
        // views.
        Activity again = openOrder(ContactInfoActity.class, "2");
        waitForText(again, R.id.activity_contact_street_two, street);
        assertEquals("解放路2号", text(again, R.id.activty_contact_address_two));
        assertEquals("李四", text(again, R.id.activty_contact_info_three_name));
        assertTrue(((RadioButton) again.findViewById(R.id.activity_contact_radiobutton_tongshi_three)).isChecked());
    }

    @Test
    public void fewerThanTwoCompleteContactsAreRefused() throws Exception {
        // Only the first contact is completed, so the save is refused with a toast and the screen
        // stays open.
        Activity a = openOrder(ContactInfoActity.class, "5");
        type(a, R.id.activty_contact_info_name, "甲");
        type(a, R.id.activity_contact_info_iphone, "13700000001");
        type(a, R.id.activty_contact_address_first, "一路1号");
        click(a, R.id.activity_contact_address_re);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(a, R.id.top_title_right);
        assertEquals("至少选两项", settledToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void changedRelationAsksBeforeLeaving() throws Exception {
        Activity a = openOrder(ContactInfoActity.class, "1");
        waitForText(a, R.id.activty_contact_info_name, "张建国");
        click(a, R.id.activity_contact_radiobutton_pongyou_two);
        click(a, R.id.top_left);
        assertFalse(a.isFinishing());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void aSaveThatCannotReachTheServerIsToldAndTheScreenStays() throws Exception {
        Activity a = openOrder(ContactInfoActity.class, "1");
        waitForText(a, R.id.activty_contact_info_name, "张建国");
        // Config.updateuserinfo is a static field shared by every test in the process. The finally
        // block restores it even if the toast never appears, so later tests do not save to the
        // offline address.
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
