/*
 * Checks OrderDetailActivity for several orders. The detail helper opens it with orderid and
 * statusid extras and waits until the order's answer has filled both the generation-time text and
 * the carInfo field. Tests compare the customer and plan texts. They toggle the switch between
 * order info and the progress timeline, read which connector lines are highlighted, and check how
 * each status enables and labels the action buttons. One test reaches the screen by clicking a row
 * of the orders list, reusing OrdersTabTest's login and list helpers.
 */
package cn.evtavik.android.modules.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.user.mvp.info.InfoDetailActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /** The detail screen as an order row opens it, once the order's answer has filled it. */
    static Activity detail(String orderid, int statusid) throws Exception {
        final Activity a = open(OrderDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderid", orderid).putExtra("statusid", statusid));
        // Both conditions are required so that the plan and status assertions never run against a
        // screen that is only partly filled.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // carInfo is looked up by its name string, so renaming that member of the activity
                // breaks every test in this class.
                return !text(a, R.id.activity_order_dingdan_shengcheng_text).isEmpty() && field(a, "carInfo") != null;
            }
        });
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * A line counts as lit only when its background is a ColorDrawable of exactly opaque
     * 0xFFFFC41A; any other drawable type, any other color, or the same color with another alpha
     * reads as unlit.
     */
    static boolean lit(Activity a, int line) {
        Drawable d = a.findViewById(line).getBackground();
        return d instanceof ColorDrawable && ((ColorDrawable) d).getColor() == 0xFFFFC41A;
    }

    @Test
    public void showsCustomerAndPlanThenProgressAndOpensSupplement() throws Exception {
        Activity a = detail("12", 2);
        assertEquals("DD2026120012", text(a, R.id.activity_order_detail_bianhao));
        assertEquals("黄蕾", text(a, R.id.activity_order_kehu_name));
        assertEquals("13912340012", text(a, R.id.activity_order_kehu_dianhua));
        assertEquals("购车方案: (24+12期)", text(a, R.id.activity_order_gouche_fangan));
        assertEquals("首付款：50000元", text(a, R.id.activity_order_shoufu));
        // The timeline starts hidden; each click on the switch shows either it or the order info,
        // never both.
        assertEquals(View.GONE, a.findViewById(R.id.order_detail_progress).getVisibility());

        click(a, R.id.switchview_clientinfo);
        assertEquals(View.VISIBLE, a.findViewById(R.id.order_detail_progress).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.activity_order_detail_orderinfo_le).getVisibility());
        assertEquals("待补充资料", text(a, R.id.activity_orderstatus_buchongziliao_title));
        assertFalse(text(a, R.id.activity_order_dingdan_chusheng_text).isEmpty());
        // With status 2 the third connector is lit and the fourth is not; the status-3 order below
        // lights the fourth.
        assertTrue(lit(a, R.id.im_order_line3));
        assertFalse(lit(a, R.id.im_order_line4));
        click(a, R.id.switchview_clientinfo);
        assertEquals(View.VISIBLE, a.findViewById(R.id.activity_order_detail_orderinfo_le).getVisibility());

        assertTrue(a.findViewById(R.id.activity_order_detail_buchongziliao).isEnabled());
        click(a, R.id.activity_order_detail_buchongziliao);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InfoDetailActivity.class.getName(), next.getComponent().getClassName());
        // The supplement button hands the same orderid string on to InfoDetailActivity.
        assertEquals("12", next.getStringExtra("orderid"));
    }

    @Test
    public void anOrderOpenedFromTheListShowsItsPlanTimelineAndButtons() throws Exception {
        Activity tab = OrdersTabTest.ordersTab();
        OrdersTabTest.waitForRows(tab, 10);
        int row = OrdersTabTest.row(tab, "黄静");
        OrdersTabTest.list(tab).performItemClick(null, row, row);
        Intent next = shadowOf(tab).getNextStartedActivity();
        // The id and status come from the row's intent rather than being typed in, so the test
        // also checks that the list and the detail screen agree; a missing statusid falls back to
        // 0.
        Activity a = detail(next.getStringExtra("orderid"), next.getIntExtra("statusid", 0));
        assertEquals("42", next.getStringExtra("orderid"));
        assertEquals("购车方案: (36+12期)", text(a, R.id.activity_order_gouche_fangan));
        assertEquals("待补充资料", text(a, R.id.activity_orderstatus_buchongziliao_title));
        assertTrue(a.findViewById(R.id.activity_order_detail_buchongziliao).isEnabled());
    }

    @Test
    public void statusAndSubstatusSetTheStagesAndButtons() throws Exception {
        Activity review = detail("13", 3);
        assertEquals("复审中", text(review, R.id.activity_orderstatus_fusheng_title));
        assertTrue(lit(review, R.id.im_order_line4));
        // Under review, both the supplement and the chejiahao buttons are disabled.
        assertFalse(review.findViewById(R.id.activity_order_detail_buchongziliao).isEnabled());
        assertFalse(review.findViewById(R.id.activity_order_detail_chejiahao).isEnabled());

        Activity rejected = detail("20", -1);
        // Status -1 shows the rejection line with the reason from the order's answer after a fixed
        // prefix.
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.activity_order_reject).getVisibility());
        assertEquals("驳回原因： 征信记录不良", text(rejected, R.id.activity_order_reject));
        assertFalse(rejected.findViewById(R.id.activity_order_detail_buchongziliao).isEnabled());

        Activity toDeliver = detail("15", 5);
        assertTrue(toDeliver.findViewById(R.id.activity_order_detail_chejiahao).isEnabled());
        // Orders 15 and 16 share status 5 yet label this button differently, so the label depends
        // on more of the order's answer than statusid.
        assertEquals("交车确认单", text(toDeliver, R.id.activity_order_detail_chejiahao));
        assertFalse(toDeliver.findViewById(R.id.activity_order_detail_jiaochezhaopian).isEnabled());

        Activity sent = detail("16", 5);
        assertEquals("查看交车合同", text(sent, R.id.activity_order_detail_chejiahao));
        assertFalse(sent.findViewById(R.id.activity_order_detail_jiaochezhaopian).isEnabled());

        Activity done = detail("18", 6);
        assertEquals("交车完成", text(done, R.id.activity_orderstatus_jiaoche_title));
        assertEquals("查看交车合同", text(done, R.id.activity_order_detail_chejiahao));
        assertFalse(done.findViewById(R.id.activity_order_detail_jiaochezhaopian).isEnabled());
    }
}
