/*
 * Covers the orders tab of MainActivity, reached through a real password login on the launcher
 * screen. Helpers find the list and count its adapter rows. They locate a row by customer name by
 * inflating each row view through the adapter, and fake touch gestures on the refresh layout. A
 * downward drag refreshes; an upward one after scrolling the enclosing ScrollView to its end loads
 * more. Tests cover paging and the end-of-list toast, opening the detail and search screens, and
 * switching between the current, finished and rejected tabs with their colors. They also cover a
 * refresh that installs a new adapter and the failure toasts when Config's list endpoints are
 * swapped and then restored.
 */
package cn.evtavik.android.modules.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.suosou.SousuoActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrdersTabTest {

    /** Logs in as dealer 101 from the launcher screen and opens the orders tab of the main screen it starts. */
    static Activity ordersTab() throws Exception {
        final Activity login = launch();
        type(login, R.id.login_username, "13800000001");
        type(login, R.id.login_passworld, "123456");
        click(login, R.id.login_bt);
        // One-element holder because the anonymous Callable can only write through an effectively
        // final reference.
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // getNextStartedActivity removes the intent it returns, so it is captured in the
                // same poll rather than fetched again afterwards.
                return (next[0] = shadowOf(login).getNextStartedActivity()) != null;
            }
        });
        // setup() takes the activity through create, start and resume, so the tab click lands on a
        // laid-out screen.
        Activity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        click(main, R.id.main_tab_order);
        return main;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.fragment_order_list);
    }

    static int rows(Activity a) {
        ListAdapter adapter = list(a).getAdapter();
        // Returns -1 rather than 0 while no adapter is set, so waiting for a count never passes
        // before the first load has set one.
        return adapter == null ? -1 : adapter.getCount();
    }

    static void waitForRows(final Activity a, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(a) == count;
            }
        });
    }

    /** The row of the customer with this name. */
    static int row(Activity a, String name) {
        // The first matching row wins, so with duplicate names later rows are unreachable through
        // this helper.
        for (int i = 0; i < rows(a); i++) {
            if (cell(a, i, R.id.fragment_order_name).equals(name)) {
                return i;
            }
        }
        // Throws instead of returning -1; waitForRow relies on this to keep polling until the row
        // appears.
        throw new AssertionError("no row for " + name);
    }

    static String cell(Activity a, int row, int id) {
        // Inflates a fresh row with a null convertView on each call, so it reads the adapter's
        // data even for rows that are off screen.
        return ((TextView) list(a).getAdapter().getView(row, null, list(a)).findViewById(id)).getText().toString();
    }

    /** Drags the refresh layout by dy pixels (down: refresh, up at the list's end: load more). */
    static void drag(Activity a, int dy) {
        View layout = a.findViewById(R.id.frament_order_refresh);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at (100, 300) and moves in five equal steps of dy/5, 10 ms apart; for
        // dy = 500 the moves go 400, 500, 600, 700, 800 and the up event is at 800, 60 ms after
        // down.
        int y = 300;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, y + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, y + dy, 0));
    }

    static void loadMore(Activity a) {
        ScrollView scroll = (ScrollView) list(a).getParent();
        // ScrollView.scrollTo clamps to the largest valid offset, so this reaches the bottom
        // without knowing the content height.
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(a, -500);
        // Advances the main looper clock by 1600 ms so delayed work posted after the gesture runs;
        // nothing else here waits for it.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1600));
    }

    @Test
    public void currentOrdersPageByPageThenRowOpensDetail() throws Exception {
        Activity a = ordersTab();
        waitForRows(a, 10);
        assertTrue(list(a).isShown());
        int today = row(a, "陈静"), yesterday = row(a, "黄蕾"), older = row(a, "杨帆");
        // Rows are expected newest first: today's order above yesterday's, and yesterday's above
        // the older one.
        assertTrue(today < yesterday && yesterday < older);
        assertEquals("订单生成", cell(a, today, R.id.fragment_order_status));
        assertEquals("今日订单", cell(a, today, R.id.fragment_order_name_text));
        assertEquals("13912340010", cell(a, today, R.id.fragment_order_fangan));
        assertEquals("昨日订单", cell(a, yesterday, R.id.fragment_order_name_text));
        assertEquals("待补充资料", cell(a, yesterday, R.id.fragment_order_status));
        // Orders older than yesterday get an empty date label, not a third wording.
        assertEquals("", cell(a, older, R.id.fragment_order_name_text));

        loadMore(a);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(a) > 10;
            }
        });
        int all = rows(a);
        // The second load brings nothing new: the end-of-list toast shows and the row count stays
        // as after the first load.
        loadMore(a);
        waitForToast("已经没有更多了");
        assertEquals(all, rows(a));

        int yang = row(a, "杨帆");
        list(a).performItemClick(null, yang, yang);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("13", detail.getStringExtra("orderid"));
        assertEquals(3, detail.getIntExtra("statusid", 0));

        click(a, R.id.rl_order_search);
        assertEquals(SousuoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    static int color(Activity a, String name) {
        // Inflates the named row afresh and reads the status text's current color.
        View row = list(a).getAdapter().getView(row(a, name), null, list(a));
        return ((TextView) row.findViewById(R.id.fragment_order_status)).getCurrentTextColor();
    }

    static void waitForRow(final Activity a, final String name) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                try {
                    // row() throws for a missing name, so the catch turns "not there yet" into
                    // false and the wait keeps polling.
                    return row(a, name) >= 0;
                } catch (AssertionError e) {
                    return false;
                }
            }
        });
    }

    @Test
    public void finishedAndRejectedTabsPullToRefreshAndReshowGoesBackToCurrent() throws Exception {
        final Activity a = ordersTab();
        waitForRows(a, 10);
        // Read before leaving the current tab because its rows are replaced by the click below;
        // the value is compared with rgb(106, 170, 225) later.
        int blue = color(a, "陈静");
        click(a, R.id.fragment_order_ok);
        waitForRow(a, "林晓");
        assertEquals("交车完成", cell(a, row(a, "林晓"), R.id.fragment_order_status));
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.fragment_order_ok)).getCurrentTextColor());

        click(a, R.id.fragment_order_jujue);
        waitForRow(a, "高敏");
        assertEquals("初审失败", cell(a, row(a, "高敏"), R.id.fragment_order_status));
        assertEquals("复审失败", cell(a, row(a, "罗斌"), R.id.fragment_order_status));
        // Rejected rows use rgb(249, 138, 77), unlike the blue of the current tab.
        assertEquals(Color.rgb(249, 138, 77), color(a, "罗斌"));
        assertEquals(Color.rgb(106, 170, 225), blue);

        // Keeping the old adapter lets the wait tell a real reload, a new adapter with the same
        // count, from the old rows still being shown.
        final ListAdapter before = list(a).getAdapter();
        final int count = rows(a);
        ((ScrollView) list(a).getParent()).scrollTo(0, 0);
        drag(a, 500);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list(a).getAdapter() != before && rows(a) == count;
            }
        });
        assertEquals("初审失败", cell(a, row(a, "高敏"), R.id.fragment_order_status));

        click(a, R.id.main_tab_home);
        click(a, R.id.main_tab_order);
        waitForRow(a, "陈静");
        // Leaving the tab and coming back resets it to current orders, with the add tab white and
        // the rejected tab black again.
        assertEquals(Color.WHITE, ((TextView) a.findViewById(R.id.fragment_order_add)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) a.findViewById(R.id.fragment_order_jujue)).getCurrentTextColor());
    }

    @Test
    public void listThatCannotLoadSaysSoAndKeepsNoRowsOfTheListBefore() throws Exception {
        final Activity a = ordersTab();
        waitForRows(a, 10);
        // All three static URLs are saved before any change and restored in finally, whichever
        // step fails.
        String current = Config.getorderlist, finished = Config.getfinish_orderlist, rejected = Config.getrejectorderlist;
        try {
            Config.getfinish_orderlist = offline(finished);
            click(a, R.id.fragment_order_ok);
            // The earlier tab's rows are cleared as soon as the tab is clicked, before the failed
            // answer arrives.
            assertEquals(0, list(a).getChildCount());
            waitForToast("获取订单失败，请稍后重试");

            Config.getrejectorderlist = offline(rejected);
            // Clears the toasts recorded so far, so the next identical message can only come from
            // this request.
            ShadowToast.reset();
            click(a, R.id.fragment_order_jujue);
            waitForToast("获取订单失败，请稍后重试");

            // The current tab is reloaded while its URL still works; only then is that endpoint
            // swapped, so the later failure comes from reshowing the tab.
            click(a, R.id.fragment_order_add);
            waitForRows(a, 10);
            Config.getorderlist = offline(current);
            ShadowToast.reset();
            click(a, R.id.main_tab_home);
            click(a, R.id.main_tab_order);
            assertEquals(0, list(a).getChildCount());
            waitForToast("获取订单失败，请稍后重试");
            ShadowToast.reset();
            // Loading more on the failing current list reports the same failure message.
            loadMore(a);
            waitForToast("获取订单失败，请稍后重试");
        } finally {
            Config.getorderlist = current;
            Config.getfinish_orderlist = finished;
            Config.getrejectorderlist = rejected;
        }
    }
}
