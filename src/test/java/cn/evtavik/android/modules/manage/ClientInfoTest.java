/*
 * Tests the customer detail screen reached from the customers tab of the manage module, plus the
 * staff assignment screen. Helpers from ManageTabTest and FollowUpRecordTest open the tab, wait
 * for list counts and read texts. openOnlyRow taps row 0 and waits until the detail shows the
 * expected name, which marks its data as loaded. One test opens a detail for an id with no record
 * and waits for Volley's queue to empty before tapping, so its taps hit a screen that never
 * received customer data.
 */
package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.RequestQueue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Set;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.manage.FollowUpRecordTest.text;
import static cn.evtavik.android.modules.manage.ManageTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ClientInfoTest {

    /** Taps the list's only row and opens the detail screen it starts. */
    static ClientInfoActivity openOnlyRow(Activity tab, String name) throws Exception {
        // Passing null as the clicked view means the tab's item handling is driven by position 0
        // alone.
        list(tab).performItemClick(null, 0, 0);
        Intent intent = shadowOf(tab).getNextStartedActivity();
        final ClientInfoActivity detail = open(ClientInfoActivity.class, intent);
        // The name text is the readiness signal, and it never matches if a different customer was
        // opened.
        waitUntil(() -> text(detail, R.id.tv_clientinfo_name).equals(name));
        return detail;
    }

    static View row(Activity a, int id, int position) {
        ListView list = (ListView) a.findViewById(id);
        return list.getAdapter().getView(position, null, list);
    }

    /** The drawable that the staff row shows as its tick. */
    static int tick(ListView list, int position) {
        ImageView icon = (ImageView) list.getAdapter().getView(position, null, list).findViewById(R.id.im_clientinfomanagerassign);
        // getCreatedFromResId gives the resource id the drawable was loaded from, so the tick
        // state is compared by drawable resource rather than by pixels.
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void leadWithFollowUpsAndTheirPhotos() throws Exception {
        Activity tab = customersTab();
        waitForCount(tab, 12, 5);
        click(tab, R.id.rb_managefragment_h);
        // openOnlyRow relies on the filtered list holding exactly one row before it taps position
        // 0.
        waitForCount(tab, 1, 1);
        ClientInfoActivity a = openOnlyRow(tab, "刘洋");
        assertEquals("13700000100", text(a, R.id.tv_clientinfo_phonenum));
        assertEquals("H级", text(a, R.id.tv_clientinfo_level));
        assertEquals("李明", text(a, R.id.tv_clientinfo_guishuname));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_clientinfo_bottom).getVisibility());
        // This lead has two follow-up records, with the newest in row 0.
        assertEquals("跟进记录 ( 共 2 次 )", text(a, R.id.tv_clientinfo_isDindan));

        View latest = row(a, R.id.lv_clientinfo, 0);
        assertEquals("意向车型：大众 朗逸 2024款 1.5L 自动舒适版",
                ((TextView) latest.findViewById(R.id.tv_followitem_next_intention_carinfo)).getText().toString());
        assertEquals("跟进方式：到店(等级 A级 到 H级)", ((TextView) latest.findViewById(R.id.tv_followitem_next_follow_type)).getText().toString());
        // The newest record keeps its first image slot invisible rather than gone, while the
        // second record, which has no photos, hides its whole image strip.
        assertEquals(View.INVISIBLE, latest.findViewById(R.id.im_followitem_image1).getVisibility());
        assertEquals(View.GONE, row(a, R.id.lv_clientinfo, 1).findViewById(R.id.ll_followitem_images).getVisibility());

        latest.findViewById(R.id.im_followitem_image3).performClick();
        Intent photos = shadowOf(a).getNextStartedActivity();
        // Both photo paths are passed, and tapping the third slot opens the browser on index 1,
        // shown as 2/2.
        assertEquals(Arrays.asList("/static/follow101/photo1.png", "/static/follow101/photo2.png"), photos.getStringArrayListExtra("infoList"));
        PhotoBrowserActivity browser = open(PhotoBrowserActivity.class, photos);
        assertEquals(1, ((ViewPager) browser.findViewById(R.id.vp_photobrowser)).getCurrentItem());
        assertEquals("2/2", text(browser, R.id.tv_photobrowser_index));

        click(a, R.id.bt_clientinfo_bottom_genjin);
        Intent follow = shadowOf(a).getNextStartedActivity();
        assertEquals(FollowUpRecordActivity.class.getName(), follow.getComponent().getClassName());
        // The follow-up button hands customer id 100 to the follow-up screen as user_id.
        assertEquals("100", follow.getStringExtra("user_id"));
    }

    @Test
    public void dealtCustomerShowsOrdersThenFollowUpHistory() throws Exception {
        Activity tab = customersTab();
        waitForCount(tab, 12, 5);
        click(tab, R.id.rl_fregment_manage_all);
        waitForCount(tab, 14, 5);
        click(tab, R.id.rb_managefragment_chengjiao);
        waitForCount(tab, 1, 1);
        ClientInfoActivity a = openOnlyRow(tab, "张伟");
        // For a dealt customer, the header and the second tab switch their texts, the list shows
        // orders, and tapping row 0 opens order id 1.
        assertEquals("客户订单", text(a, R.id.tv_clientinfo_isDindan));
        assertEquals("跟进历史", text(a, R.id.tv_clientinfo_genjing));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_clientinfo_idnum).getVisibility());
        assertEquals("大众 朗逸 2024款 1.5L 自动舒适版", ((TextView) row(a, R.id.lv_clientinfo, 0).findViewById(R.id.tv_clientinfo_chexin)).getText().toString());
        ((ListView) a.findViewById(R.id.lv_clientinfo)).performItemClick(null, 0, 0);
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1", order.getStringExtra("orderid"));

        click(a, R.id.tv_clientinfo_genjing);
        assertEquals("跟进记录", text(a, R.id.tv_fregment_manage_toptitle));
        assertEquals("跟进记录 ( 共 0 次 )", text(a, R.id.tv_clientinfo_isDindan));
        ((ListView) a.findViewById(R.id.lv_clientinfo)).performItemClick(null, 0, 0);
        // After switching to the history, which has zero follow-ups, tapping position 0 of the
        // empty list starts nothing.
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void tapsBeforeTheCustomerHasLoadedDoNothing() throws Exception {
        Intent unknown = new Intent().putExtra("user_id", "999").putExtra("type", "1").putExtra("isJiaoChe", "0");
        ClientInfoActivity a = open(ClientInfoActivity.class, unknown);
        // Reads Volley's private mCurrentRequests set by reflection. Once it is empty, the detail
        // request has ended, so the taps below come after the load attempt rather than racing it.
        final Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        waitUntil(() -> ((Set<?>) current.get(queue())).isEmpty());
        click(a, R.id.tv_clientinfo_genjing);
        click(a, R.id.tv_clientinfo_bottom_jinjian);
        click(a, R.id.tv_clientinfo_bottom_phone);
        click(a, R.id.ll_clientinfo_bottom_yuangong);
        // None of the four taps changed the title, started a screen or showed a dialog.
        assertEquals("客户详情", text(a, R.id.tv_fregment_manage_toptitle));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void assignACustomerToAStaffMember() throws Exception {
        Activity tab = customersTab();
        waitForCount(tab, 12, 5);
        click(tab, R.id.rb_managefragment_weizhi);
        waitForCount(tab, 1, 1);
        row(tab, R.id.lv_fragment_manage, 0).findViewById(R.id.fragment_manage_list_fenpeiyuangong).performClick();
        final ClientInfoManagerassignActivity assign = open(ClientInfoManagerassignActivity.class, shadowOf(tab).getNextStartedActivity());
        final ListView staff = (ListView) assign.findViewById(R.id.lv_managerassign);
        waitUntil(() -> staff.getAdapter() != null);
        for (int i = 0; i < staff.getAdapter().getCount(); i++) {
            // Before any selection, every staff row shows the unselected drawable.
            assertEquals(R.drawable.clientinfomanagerassign_n, tick(staff, i));
        }
        click(assign, R.id.by_managerassign_ok);
        // Confirming with no selection is refused with a toast, which is read at once.
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());

        int zhao = FollowUpRecordTest.position(staff, "赵刚");
        // The row is found by name through FollowUpRecordTest.position, and its index doubles as
        // the id.
        staff.performItemClick(null, zhao, zhao);
        assertEquals(R.drawable.clientinfomanagerassign_s, tick(staff, zhao));
        click(assign, R.id.by_managerassign_ok);
        waitForToast("分配成功");
        // After success the assign screen finishes. Reopening the tab's only row then shows the
        // new owner once the detail reloads.
        waitForFinish(assign);

        ClientInfoActivity detail = openOnlyRow(tab, "朱军");
        waitUntil(() -> text(detail, R.id.tv_clientinfo_guishuname).equals("赵刚"));
    }
}
