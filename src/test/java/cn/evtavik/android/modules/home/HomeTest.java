/*
 * Tests the home tab of the main screen. It covers the dealer's figures and today's orders, the
 * banner carousel with invite activities first, the single-banner image, the shortcut buttons,
 * pull to refresh, and the reminder marquee. home logs in through the start screen and opens the
 * main screen with the intent that login started. The other helpers poll with waitUntil until the
 * asynchronous server answers show up. Where state has no visible text, they read the fragment's
 * private fields by reflection.
 */
package cn.evtavik.android.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.xj.marqueeview.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.concurrent.Callable;

import cn.evtavik.android.CustomApplication;
import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.home.qrcode.QrCodeActivity;
import cn.evtavik.android.modules.invite.InviteOthersActivity;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.orderlist.order.OrderActivity;
import cn.evtavik.android.pagerindicator.AutoLoopViewPager;
import cn.evtavik.android.utils.JsonUtils;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Logs in on the start screen and opens the main screen that login starts: its first tab is home. */
    public static MainActivity home(String phone, String password) throws Exception {
        Activity login = launch();
        type(login, R.id.login_username, phone);
        type(login, R.id.login_passworld, password);
        click(login, R.id.login_bt);
        // Login starts the main screen only after the server answers, so the intent is awaited
        // rather than read at once.
        return open(MainActivity.class, started(login));
    }

    static Intent started(final Activity a) throws Exception {
        // The one-slot array lets the anonymous Callable hand the intent out.
        // getNextStartedActivity removes the intent it returns, so it is kept the moment it is
        // seen.
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                next[0] = shadowOf(a).getNextStartedActivity();
                return next[0] != null;
            }
        });
        return next[0];
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The view is looked up through the decor view on each poll, so a view attached
                // after the wait begins still counts.
                return expected.equals(text(a.getWindow().getDecorView(), id));
            }
        });
    }

    static HomeFragment fragment(MainActivity main) {
        // The home tab's fragment is expected first in the manager's list; any other fragment
        // there makes the cast fail.
        return (HomeFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    /** Waits until the carousel holds the given number of pages (invite activities first). */
    public static HomeLocalAdapter carousel(final MainActivity main, final int pages) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                // The null check covers the time before the fragment has set its adapter, so the
                // poll keeps going instead of throwing.
                HomeLocalAdapter adapter = (HomeLocalAdapter) field(fragment(main), "adpGallery");
                return adapter != null && adapter.getCount() == pages;
            }
        });
        return (HomeLocalAdapter) field(fragment(main), "adpGallery");
    }

    static ListAdapter todaysOrders(final MainActivity main) throws Exception {
        final ListView list = (ListView) main.findViewById(R.id.fragment_home_order_list);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The wait is for at least one row, not a fixed count, so callers assert the count
                // themselves.
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        });
        return list.getAdapter();
    }

    @Test
    public void figuresAndTodaysOrdersOfTheDealer() throws Exception {
        MainActivity main = home("13800000002", "654321");
        // Waiting on the total first means the daily answer has arrived before the completed count
        // and the saved preference are checked.
        waitForText(main, R.id.fragment_home_dailyOrderCount, "3件");
        assertEquals("1件", text(main.getWindow().getDecorView(), R.id.fragment_home_dailyCompletedOrderCount));
        assertEquals("3", prefs().getString("dailyOrderCount", ""));

        ListView list = (ListView) main.findViewById(R.id.fragment_home_order_list);
        ListAdapter orders = todaysOrders(main);
        assertEquals(3, orders.getCount());
        View first = orders.getView(0, null, list);
        assertEquals("何敏", text(first, R.id.fragment_home_list_realname));
        assertEquals("初审中", text(first, R.id.fragment_home_list_status));
        assertEquals("今日订单", text(first, R.id.fragment_home_list_order_text));
        TextView rejected = (TextView) orders.getView(1, null, list).findViewById(R.id.fragment_home_list_status);
        assertEquals("复审失败", rejected.getText().toString());
        // The rejected status is coloured rgb(249, 138, 77).
        assertEquals(Color.rgb(249, 138, 77), rejected.getCurrentTextColor());

        // Clicking the first row opens order details with that order's id as a string and its
        // status as an int.
        list.performItemClick(first, 0, 0);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("46", detail.getStringExtra("orderid"));
        assertEquals(1, detail.getIntExtra("statusid", 0));
    }

    @Test
    public void severalBannersLoopWithInvitesFirstAndOpenTheirPages() throws Exception {
        MainActivity main = home("13800000002", "654321");
        // Four pages: page 0 is an invite activity, page 1 carries a web link, and page 2 starts
        // nothing.
        HomeLocalAdapter adapter = carousel(main, 4);
        // With more than one page, the looping pager shows and the single-banner image stays gone.
        assertEquals(View.VISIBLE, main.findViewById(R.id.slider1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.slider1_image).getVisibility());
        AutoLoopViewPager pager = (AutoLoopViewPager) main.findViewById(R.id.fragment_home_autoLoop);

        ((View) adapter.instantiateItem(pager, 0)).performClick();
        Intent invite = shadowOf(main).getNextStartedActivity();
        assertEquals(InviteOthersActivity.class.getName(), invite.getComponent().getClassName());
        // The invite page passes its activity id as a string extra.
        assertEquals("1", invite.getStringExtra("activity_id"));

        ((View) adapter.instantiateItem(pager, 1)).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals("https://www.example.com/activity/spring.html", web.getStringExtra("linkurl"));
        // Opening the web screen with that same intent checks that it loads the link it was given.
        Activity page = open(HomeWebViewActivity.class, web);
        assertEquals("https://www.example.com/activity/spring.html",
                shadowOf((WebView) page.findViewById(R.id.activity_home_web_view)).getLastLoadedUrl());

        ((View) adapter.instantiateItem(pager, 2)).performClick();
        // A null next intent means the tap on page 2 started no activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void oneBannerShowsTheImageUntilInvitesJoinIt() throws Exception {
        MainActivity main = home("13800000002", "654321");
        carousel(main, 4);
        // A one-banner answer is fed straight into the success callback, so the switch to the
        // single image is checked without a network round trip.
        fragment(main).getBannerSuccessed(JsonUtils.deserialize("{\"errorCode\":0,\"result\":[{\"id\":\"9\",\"type\":\"1\","
                + "\"image\":\"/static/banner/spring.png\",\"href\":\"https://www.example.com/one.html\"}]}", HomeDaily.class));
        assertEquals(View.GONE, main.findViewById(R.id.slider1).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.slider1_image).getVisibility());
        // The lone image opens its own link when tapped.
        main.findViewById(R.id.slider1_image).performClick();
        assertEquals("https://www.example.com/one.html", shadowOf(main).getNextStartedActivity().getStringExtra("linkurl"));

        // Once a later answer joins invites to the banner and the adapter holds 2 pages, the pager
        // shows again and the image hides.
        carousel(main, 2);
        assertEquals(View.VISIBLE, main.findViewById(R.id.slider1).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.slider1_image).getVisibility());
    }

    @Test
    public void buttonsOpenSubmitQrAndTheOrdersTab() throws Exception {
        MainActivity main = home("13800000002", "654321");
        click(main, R.id.home_order_tijiao_kehu);
        assertEquals(OrderActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.home_order_qr_code);
        assertEquals(QrCodeActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        click(main, R.id.fragment_home_more_text);
        // The more link switches the main screen to the orders tab instead of starting an
        // activity, so the tab's selected state is checked.
        assertTrue(main.findViewById(R.id.main_tab_order).isSelected());
    }

    @Test
    public void pullToRefreshClearsTheListAndLoadsAgain() throws Exception {
        MainActivity main = home("13800000002", "654321");
        todaysOrders(main);
        View refresh = main.findViewById(R.id.frament_home_refresh);
        long t = SystemClock.uptimeMillis();
        // A down, a 300 px downward move and an up, all at the same x, make a pull gesture on the
        // refresh layout.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        ListView list = (ListView) main.findViewById(R.id.fragment_home_order_list);
        // These checks run with no looper idle, so they see the clearing done right away, before
        // any new answer.
        assertEquals(0, list.getAdapter().getCount());
        // the list is told, so it drops the rows of the cleared orders
        assertEquals(0, list.getCount());
        // The default is null, so a missing key also fails here; refresh must leave an empty
        // string.
        assertEquals("", prefs().getString("dailyOrderCount", null));
        // The list fills again with 3 rows once the reload answer arrives.
        assertEquals(3, todaysOrders(main).getCount());
        waitForText(main, R.id.fragment_home_dailyOrderCount, "3件");
    }

    static MarqueeView marquee(final MainActivity main, final int rows) throws Exception {
        final MarqueeView marquee = (MarqueeView) main.findViewById(R.id.mv_multi_text);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Rows are added when the reminder answer arrives, so the wait is for the exact
                // count.
                return marquee.getChildCount() == rows;
            }
        });
        return marquee;
    }

    @Test
    public void reminderTapSetsTheFilterAndOpensTheCustomersTab() throws Exception {
        MainActivity main = home("13800000001", "123456");
        // This account yields two reminder rows, and with more than one the marquee flips.
        MarqueeView marquee = marquee(main, 2);
        assertTrue(marquee.isFlipping());
        assertEquals("新客户", text(marquee.getChildAt(0), R.id.item_home_marquee_title));
        // The count inside the brackets may be any number, so only the pattern is matched.
        assertTrue(text(marquee.getChildAt(0), R.id.item_home_marquee_info).matches("【您有\\d+条新客户线索】"));
        assertEquals("需跟进", text(marquee.getChildAt(1), R.id.item_home_marquee_title));
        marquee.getChildAt(1).performClick();
        // The tap stores the filter in a static on the application. After the main looper runs,
        // the customers tab is selected, shows the filter and resets the static to empty.
        assertEquals("计划跟进时间", CustomApplication.isTextLoop);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.findViewById(R.id.main_tab_manage).isSelected());
        assertEquals("", CustomApplication.isTextLoop);
        assertEquals("计划跟进时间", text(main.getWindow().getDecorView(), R.id.frament_manage_timeselcet));
    }

    @Test
    public void aLoneDueReminderFiltersByFollowUpTimeAndNoneHidesTheMarquee() throws Exception {
        // This account yields no reminders, so the marquee is hidden once the answer arrives.
        MainActivity main = home("13800000008", "123456");
        final MarqueeView marquee = (MarqueeView) main.findViewById(R.id.mv_multi_text);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return marquee.getVisibility() == View.GONE;
            }
        });
        // The callback is private, so it is invoked by reflection with a hand-made answer holding
        // only a follow-up entry.
        Method answer = HomeFragment.class.getDeclaredMethod("getRemindmsgSuccessed", String.class);
        answer.setAccessible(true);
        answer.invoke(fragment(main), "{\"errorCode\":0,\"result\":{\"planFollowData\":{\"format_follow_time\":\"2025-06-18 10:00:00\",\"count\":2}}}");
        assertEquals(View.VISIBLE, marquee.getVisibility());
        assertEquals(1, marquee.getChildCount());
        // A single row is shown without flipping, and tapping it still sets the follow-up filter.
        assertFalse(marquee.isFlipping());
        marquee.getChildAt(0).performClick();
        assertEquals("计划跟进时间", CustomApplication.isTextLoop);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", CustomApplication.isTextLoop);
    }
}
