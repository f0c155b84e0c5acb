/*
 * A Robolectric test of the order detail screen, plus static helpers that the other tests in the
 * package import. openOrder starts an activity with an orderid extra, text reads a TextView, and
 * waitForText waits until a view shows an exact value. The test checks the four summary values. It
 * then checks that each of four rows starts the matching screen with the same order id.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.user.mvp.ContactInfo.ContactInfoActity;
import cn.evtavik.android.modules.user.mvp.baseinfo.BaseInfoActity;
import cn.evtavik.android.modules.user.mvp.credit.CreditActivity;
import cn.evtavik.android.modules.user.mvp.info.InfoActivity;
import cn.evtavik.android.modules.user.mvp.info.InfoDetailActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InfoDetailTest {

    static <T extends Activity> T openOrder(Class<T> cls, String orderid) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("orderid", orderid));
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The comparison is exact. The detail screen's values carry a leading colon, as
                // the assertions below show.
                return expected.equals(text(a, id));
            }
        });
    }

    @Test
    public void showsFourMainAndOpensTheFourScreens() throws Exception {
        Activity a = openOrder(InfoDetailActivity.class, "1");
        waitForText(a, R.id.activity_info_name, ":张伟");
        assertEquals(":330106199001011234", text(a, R.id.activity_info_idcard));
        assertEquals(":13912340001", text(a, R.id.activity_info_iphone_number));
        assertEquals(":6222021202041234567", text(a, R.id.activity_info_bank_card));

        int[] rows = {R.id.activity_info_ziliao_shangchuan, R.id.activity_info_tianjia_jiben,
                R.id.activity_info_tianjia_jinji, R.id.activity_info_zhenxin_baogao};
        Class<?>[] screens = {InfoActivity.class, BaseInfoActity.class, ContactInfoActity.class, CreditActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(a, rows[i]);
            // getNextStartedActivity takes the oldest unread started intent, so each loop pass
            // checks the intent of its own click.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("1", next.getStringExtra("orderid"));
        }
    }
}
