/*
 * Exercises the customers tab of the main screen: login from the launcher, switching list views,
 * level filters, sort choices, pull-up paging, and the home tab's reminder marquee that filters
 * the list. Its static helpers are imported by the other manage tests. Most checks go through
 * waitForCount, which waits until the app's Volley queue has no current requests and the count
 * label and row count match. A test therefore asserts on a list only after its requests have
 * settled. Request URLs are watched by adding a RequestEventListener to the app's queue, which is
 * read from a private static field by reflection.
 */
package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.android.volley.RequestQueue;
import com.xj.marqueeview.MarqueeView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.home.HomeTest.home;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageTabTest {

    /** Logs in as dealer 101 from the launcher screen and opens the customers tab of the main screen it starts. */
    static Activity customersTab() throws Exception {
        return customersTab("13800000001", "123456");
    }

    static Activity customersTab(String phone, String password) throws Exception {
        CustomApplication.isTextLoop = ""; // a static that an earlier test's reminder tap may have left set
        // Starts from the launcher screen, fills both login fields and taps the login button.
        final Activity login = launch();
        type(login, R.id.login_username, phone);
        type(login, R.id.login_passworld, password);
        click(login, R.id.login_bt);
        final Intent[] next = new Intent[1];
        // Polls until the login screen starts its next activity; the array lets the lambda keep
        // the intent.
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // setup() takes MainActivity through create, start and resume, so the tab click works on a
        // live screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        click(main, R.id.main_tab_manage);
        return main;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_fragment_manage);
    }

    /** The names in the list, top down. */
    static List<String> names(Activity a) {
        List<String> names = new ArrayList<>();
        ListAdapter adapter = list(a).getAdapter();
        // Returns an empty list when the adapter is not set yet.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            // A row is one of two bean types, depending on the list shown; any other type throws
            // ClassCastException.
            names.add(row instanceof ManageFragmentListBean.ResultBean.DataBean ? ((ManageFragmentListBean.ResultBean.DataBean) row).getRealname()
                    : ((ManageFragmentRigthListBean.ResultBean.DataBean) row).getRealname());
        }
        return names;
    }

    static RequestQueue queue() throws Exception {
        Field queue = CustomApplication.class.getDeclaredField("requestQueue");
        queue.setAccessible(true);
        // The field is static, so it is read with a null instance.
        return (RequestQueue) queue.get(null);
    }

    /** Waits until the app has no request in flight (a screen may ask twice, e.g. when created and when resumed) and the list shows this. */
    static void waitForCount(final Activity a, final int count, final int rows) throws Exception {
        // mCurrentRequests is Volley's private set of unfinished requests. An empty set means no
        // load is still in flight.
        final Field current = RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        // All three conditions must hold at once. For example, waitForCount(a, 12, 5) waits for
        // "共找到12名客户" with five names listed.
        waitUntil(() -> ((Set<?>) current.get(queue())).isEmpty()
                && ((TextView) a.findViewById(R.id.tv_manageframent_count)).getText().toString().equals("共找到" + count + "名客户")
                && names(a).size() == rows);
    }

    /** Pushes the list up at its end, as a user asks for more. */
    static void loadMore(Activity a) {
        ((ScrollView) list(a).getParent()).scrollTo(0, Integer.MAX_VALUE / 2);
        // The drag below goes to the refresh layout, which wraps the list.
        View layout = a.findViewById(R.id.frament_manage_refresh);
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves 100 px apart take the finger from y = 300 up to y = -200 over 50 ms.
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 - 100 * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, -200, 0));
        // 1.6 s of looper time lets the load-more gesture finish and the request be sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    static void sortBy(Activity a, String choice) {
        click(a, R.id.ll_framentmanage_timeselcet);
        // The sort choices are in the latest popup window, found by label and tapped.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        findText(pop.getContentView(), choice).performClick();
        // Runs the work the tap posted, so the new sort has been applied before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void levelsTabsSortsAndLoadMore() throws Exception {
        Activity a = customersTab();
        // Twelve customers, loaded in pages of five: 5, then 10, then 12 rows.
        waitForCount(a, 12, 5);
        assertEquals(Arrays.asList("朱军", "徐婷", "黄磊", "郭强", "胡敏"), names(a));
        loadMore(a);
        waitForCount(a, 12, 10);
        loadMore(a);
        waitForCount(a, 12, 12);

        click(a, R.id.rl_fregment_manage_all);
        // Switching views changes the total to 14 and shows the rb_managefragment_jinjian filter.
        waitForCount(a, 14, 5);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rb_managefragment_jinjian).getVisibility());
        click(a, R.id.rb_managefragment_chengjiao);
        waitForCount(a, 1, 1);
        assertEquals(Arrays.asList("张伟"), names(a));

        click(a, R.id.rl_fregment_manage_weijinjian);
        // Switching back restores the 12-customer list before the B filter narrows it to one.
        waitForCount(a, 12, 5);
        click(a, R.id.rb_managefragment_b);
        waitForCount(a, 1, 1);
        assertEquals(Arrays.asList("孙伟"), names(a));
    }

    @Test
    public void pagingAndSortingKeepTheChosenLevel() throws Exception {
        Activity a = customersTab();
        waitForCount(a, 12, 5);
        click(a, R.id.rb_managefragment_a);
        // The A filter gives 6 customers. Paging then adds the sixth, so the filter holds across
        // pages.
        waitForCount(a, 6, 5);
        loadMore(a);
        waitForCount(a, 6, 6);
        assertEquals(Arrays.asList("徐婷", "黄磊", "吴昊", "赵雪", "杨帆", "陈静"), names(a));

        sortBy(a, "最新跟进时间");
        assertEquals("最新跟进时间", ((TextView) a.findViewById(R.id.frament_manage_timeselcet)).getText().toString());
        // A new sort reloads from the first page (5 rows) and keeps the A filter.
        waitForCount(a, 6, 5);
        assertEquals(Arrays.asList("吴昊", "赵雪", "杨帆", "陈静", "黄磊"), names(a));
        loadMore(a);
        waitForCount(a, 6, 6);
        // Under this sort 徐婷 moves from first to sixth, so she appears only after paging.
        assertEquals("徐婷", names(a).get(5));
    }

    /** Taps a row of the home tab's reminder marquee. */
    static void reminder(final Activity main, int row) throws Exception {
        click(main, R.id.main_tab_home);
        final MarqueeView marquee = (MarqueeView) main.findViewById(R.id.mv_multi_text);
        // The marquee must show both reminder rows before one can be tapped.
        waitUntil(() -> marquee.getChildCount() == 2);
        marquee.getChildAt(row).performClick();
        // Runs the work posted by the tap, so its effect is in place.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeRemindersFilterTheList() throws Exception {
        Activity a = customersTab();
        waitForCount(a, 12, 5);
        click(a, R.id.rb_managefragment_a);
        waitForCount(a, 6, 5);
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("/customer/customerinfo")) asked.add(request.getUrl());
        };
        queue().addRequestEventListener(listener);
        reminder(a, 1);
        waitForCount(a, 5, 5);
        queue().removeRequestEventListener(listener);
        // Every customer-list request sent after the tap must carry planSign=1.
        for (String url : asked) assertTrue(url, url.contains("planSign=1"));
        // The names include customers outside the A list built above.
        assertEquals(Arrays.asList("马丽", "孙伟", "杨帆", "吴昊", "刘洋"), names(a));
        assertEquals("计划跟进时间", ((TextView) a.findViewById(R.id.frament_manage_timeselcet)).getText().toString());
        // The tap leaves isTextLoop as "", and the preference isRemind is "1".
        assertEquals("", CustomApplication.isTextLoop);
        assertEquals("1", prefs().getString("isRemind", ""));
        loadMore(a);
        // All five fit in one page, so a pull-up finds no more rows.
        waitForToast("已经没有更多了");
        assertEquals(5, names(a).size());

        reminder(a, 0);
        // The other reminder row gives a different list of three customers.
        waitForCount(a, 3, 3);
        assertEquals(Arrays.asList("朱军", "徐婷", "黄磊"), names(a));
    }

    @Test
    public void aReminderTappedBeforeTheTabWasFirstShownFiltersItsList() throws Exception {
        // Stays on the home tab, so the customers tab has not been shown before the reminder is
        // tapped.
        Activity main = home("13800000001", "123456");
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        RequestQueue.RequestEventListener listener = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("/customer/customerinfo")) asked.add(request.getUrl());
        };
        queue().addRequestEventListener(listener);
        // The reminder tap itself switches to the customers tab; the list then gets the same five
        // filtered customers.
        reminder(main, 1);
        waitForCount(main, 5, 5);
        queue().removeRequestEventListener(listener);
        assertEquals(Arrays.asList("马丽", "孙伟", "杨帆", "吴昊", "刘洋"), names(main));
        for (String url : asked) assertTrue(url, url.contains("planSign=1"));
    }
}
