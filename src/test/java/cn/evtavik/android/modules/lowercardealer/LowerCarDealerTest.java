/*
 * Covers the sub-dealer tab of the main screen and the screens reached from it: the full
 * sub-dealer list, search with history tags, a dealer's detail with order paging, and the monthly
 * history. Static helpers log in through the launcher, follow the intent that a screen recorded as
 * started, and read list rows by asking the adapter to build a fresh view for a position. Most
 * checks wait through waitUntil for figures or row counts before reading them. drag replays touch
 * events and advances the main looper to trigger pull-to-refresh or load-more.
 */
package cn.evtavik.android.modules.lowercardealer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.lowercardealer.cardealer.CarDealerActivity;
import cn.evtavik.android.modules.lowercardealer.history.HistoryActivity;
import cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail.LowerCarDealerDetailActivity;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;
import cn.evtavik.android.modules.user.CarDealerStaffManageActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee.SearchLowerCarDealerActivity;
import cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee.SearchLowerCarDealerInfoActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LowerCarDealerTest {

    /** Logs in from the launcher screen and returns the main screen it starts. */
    static Activity main(String phone) throws Exception {
        final Activity login = launch();
        type(login, R.id.login_username, phone);
        type(login, R.id.login_passworld, "123456");
        click(login, R.id.login_bt);
        // The next intent is read only after the login activity is finishing, so the main screen
        // is built from the intent that login issued.
        waitForFinish(login);
        // setup drives MainActivity through create, start and resume, so its views exist before
        // the caller clicks.
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /** Logs in as dealer 101 (恒通汽车) and opens the sub-dealers tab. */
    static Activity tab() throws Exception {
        Activity main = main("13800000001");
        click(main, R.id.main_tab_lowercardealer);
        return main;
    }

    /** Opens the screen that the given screen started, checking its class. */
    static Activity follow(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, so each call to follow consumes
        // one started screen. If nothing was started, the next line fails with a
        // NullPointerException rather than an assertion message.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return open(cls, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitForText(final Activity a, final int id, final String expected) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(text(a, id));
            }
        });
    }

    static int rows(Activity a, int list) {
        ListAdapter adapter = ((ListView) a.findViewById(list)).getAdapter();
        // -1 marks a list whose adapter is not set yet, so a wait for 0 rows cannot pass before
        // any data has arrived.
        return adapter == null ? -1 : adapter.getCount();
    }

    static void waitForRows(final Activity a, final int list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(a, list) == count;
            }
        });
    }

    static String cell(Activity a, int list, int row, int id) {
        ListView l = (ListView) a.findViewById(list);
        // The row view is built anew without a convertView, so the text comes from the adapter's
        // data for that position even when the row is not laid out on screen.
        return ((TextView) l.getAdapter().getView(row, null, l).findViewById(id)).getText().toString();
    }

    static void tap(Activity a, int list, int row) {
        ListView l = (ListView) a.findViewById(list);
        // The row position doubles as the item id, and the listener receives the freshly built
        // view rather than an attached child.
        l.performItemClick(l.getAdapter().getView(row, null, l), row, row);
    }

    /** Drags a refresh layout by dy pixels (down: refresh; up at the end of its content: load more). */
    static void drag(Activity a, int layout, int dy) {
        View v = a.findViewById(layout);
        long t = SystemClock.uptimeMillis();
        // All events share the down time t. The gesture starts at (100, 300) and ends at 300 + dy.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 5; i++) {
            // Five moves, 10 ms apart, each adding a fifth of dy. For dy = 500 the y values are
            // 400, 500, 600, 700 and 800. The multiplication by i comes before the integer
            // division, so no step is lost to rounding.
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 5, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Advances the main looper's clock by 1600 ms, so the refresh layout's delayed work runs
        // before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
    }

    /**
     * Returns the detail screen of the top-ranked row, only after its today figure shows 1件, which
     * marks the detail's data as loaded.
     */
    static Activity detailOfFirstRanked() throws Exception {
        Activity main = tab();
        // All four ranking rows must be present before tapping, so that row 0 is the top dealer
        // rather than a partial list.
        waitForRows(main, R.id.fragment_lower_top_list, 4);
        tap(main, R.id.fragment_lower_top_list, 0);
        Activity d = follow(main, LowerCarDealerDetailActivity.class);
        waitForText(d, R.id.fragment_lowercar_detail_jinri_jin_count, "1件");
        return d;
    }

    @Test
    public void tabShowsFiguresLatestOrdersAndRankingAndRefreshes() throws Exception {
        final Activity a = tab();
        waitForText(a, R.id.fragment_lowercar_countjinjian, "30");
        waitForText(a, R.id.fragment_lowercar_suoyou_xiaji, "7");
        assertTrue(a.findViewById(R.id.frament_lowercar_refresh).isShown());
        assertEquals("【恒通汽车】", text(a, R.id.fragment_lowercar_bussis_name));
        assertEquals("4", text(a, R.id.fragment_lowercar_zhijie_xiaji));
        assertEquals("3", text(a, R.id.fragment_lower_jinjian_count));
        assertEquals("1", text(a, R.id.fragment_lower_jiaoche_count));
        // the figure of the sub-dealers stays theirs when the sales figures come after it
        assertEquals("7", text(a, R.id.fragment_lower_xiaji_count));

        // ranking: direct sub-dealers, most orders first, medals for the first three
        int top = R.id.fragment_lower_top_list;
        waitForRows(a, top, 4);
        String[] ranked = {"恒通汽车城北店", "恒通汽车滨江店", "恒通汽车城南店", "恒通汽车萧山店"};
        for (int i = 0; i < 4; i++) {
            assertEquals(ranked[i], cell(a, top, i, R.id.fragment_lowercar_item_evtavik_name));
        }
        assertEquals("15件", cell(a, top, 0, R.id.fragment_lowercar_item_jinnjian_count));
        // The top row's rank text is empty because its place is shown by a medal, while the fourth
        // row shows its number 4.
        assertEquals("", cell(a, top, 0, R.id.fragment_lowercar_item_count));
        assertEquals("4", cell(a, top, 3, R.id.fragment_lowercar_item_count));

        // the newest three orders of all sub-dealers; a rejected one opens its detail as rejected
        int latest = R.id.fragment_lower_car_dealer_list;
        waitForRows(a, latest, 3);
        HashSet<String> names = new HashSet<>();
        // Stays -1 unless a row's name matches. Only the set of three names is asserted, not their
        // order, so the rejected row is located by name.
        int rejected = -1;
        for (int i = 0; i < 3; i++) {
            names.add(cell(a, latest, i, R.id.fragment_lower_new_order_item_name));
            if (cell(a, latest, i, R.id.fragment_lower_new_order_item_name).equals("何平")) {
                rejected = i;
            }
        }
        assertEquals(new HashSet<>(Arrays.asList("朱琳", "何平", "郑爽")), names);
        assertEquals("初审失败", cell(a, latest, rejected, R.id.fragment_lower_new_order_item_status));
        assertEquals("恒通汽车滨江店", cell(a, latest, rejected, R.id.fragment_lower_new_order_item_guishu));
        assertEquals("今日订单", cell(a, latest, rejected, R.id.fragment_lower_new_order_item_name_zuo));
        tap(a, latest, rejected);
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("78", detail.getStringExtra("orderid"));
        // The default 0 differs from the expected -1, so a missing statusid extra fails the check.
        // The order id 78 is passed as a string extra.
        assertEquals(-1, detail.getIntExtra("statusid", 0));

        // Keeps the adapter instance from before the drag. A refresh is detected by the list
        // getting a different adapter object, because the row count stays 4 either way.
        final ListAdapter before = ((ListView) a.findViewById(top)).getAdapter();
        drag(a, R.id.frament_lowercar_refresh, 500);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) a.findViewById(R.id.fragment_lower_top_list)).getAdapter() != before;
            }
        });
        assertEquals(4, rows(a, top));
    }

    @Test
    public void allSubDealersListAndARowOpensItsDetail() throws Exception {
        Activity main = tab();
        click(main, R.id.fragment_lower_get_car_dealer);
        Activity a = follow(main, CarDealerActivity.class);
        int list = R.id.activity_car_dealer_list;
        waitForRows(a, list, 4);
        assertEquals("下级车商", text(a, R.id.top_title));
        assertEquals("恒通汽车城北店", cell(a, list, 0, R.id.activity_xiaji_cardealer_list_name));
        assertEquals("2", cell(a, list, 0, R.id.activity_xiaji_cardealer_list_xiaji_count));
        assertEquals("15件", cell(a, list, 0, R.id.activity_xiaji_cardealer_list_jinjian));
        assertEquals("5件", cell(a, list, 0, R.id.activity_xiaji_cardealer_list_count));
        assertEquals("李明", cell(a, list, 0, R.id.tv_xiaji_cardealer_list_employee));
        tap(a, list, 0);
        Activity d = follow(a, LowerCarDealerDetailActivity.class);
        assertEquals("车商ID: 104", text(d, R.id.fragment_lowercar_detail_id));
    }

    @Test
    public void searchKeepsHistoryTagsAndShowsResults() throws Exception {
        Activity main = tab();
        click(main, R.id.fragment_lower_get_car_dealer);
        Activity list = follow(main, CarDealerActivity.class);
        click(list, R.id.ll_car_dealer_search);
        Activity s = follow(list, SearchLowerCarDealerActivity.class);
        type(s, R.id.activty_sousuo_dingdan, "城北");
        ((TextView) s.findViewById(R.id.activty_sousuo_dingdan)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(s.isFinishing());
        Activity r = follow(s, SearchLowerCarDealerInfoActivity.class);
        int found = R.id.lv_searchlowercardealer_info;
        // Three dealers match the term. Row 1 is a sub-branch, and row 2 opens dealer 108.
        waitForRows(r, found, 3);
        assertEquals("城北", text(r, R.id.activty_sousuoinfo_dingdan));
        assertEquals("城北店下沙分店", cell(r, found, 1, R.id.activity_xiaji_cardealer_list_name));
        tap(r, found, 2);
        assertEquals("车商ID: 108", text(follow(r, LowerCarDealerDetailActivity.class), R.id.fragment_lowercar_detail_id));

        // the term is a history tag now: tapping it searches again
        Activity again = open(SearchLowerCarDealerActivity.class, new Intent(s, SearchLowerCarDealerActivity.class));
        View tag = findText(again.findViewById(R.id.fl_history_lowercardealer), "城北");
        tag.performClick();
        // Tapping the tag starts the result screen with the term in the lowercardealer_info extra.
        assertEquals("城北", shadowOf(again).getNextStartedActivity().getStringExtra("lowercardealer_info"));
        click(again, R.id.im_lowercardealer_delect);
        // The delete button removes every history tag, leaving the flow layout with no children.
        assertEquals(0, ((ViewGroup) again.findViewById(R.id.fl_history_lowercardealer)).getChildCount());
    }

    @Test
    public void emptySearchRefusedAndNoMatchSaysSo() throws Exception {
        Activity s = open(SearchLowerCarDealerActivity.class, new Intent(tab(), SearchLowerCarDealerActivity.class));
        // Whitespace-only input counts as empty: a toast appears, nothing is started, and the
        // screen stays open.
        type(s, R.id.activty_sousuo_dingdan, "  ");
        ((TextView) s.findViewById(R.id.activty_sousuo_dingdan)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入车商", settledToast());
        assertNull(shadowOf(s).getNextStartedActivity());
        assertFalse(s.isFinishing());

        type(s, R.id.activty_sousuo_dingdan, "顺达");
        ((TextView) s.findViewById(R.id.activty_sousuo_dingdan)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        final Activity r = follow(s, SearchLowerCarDealerInfoActivity.class);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // A term with no match makes the result screen show its empty-state layout.
                return r.findViewById(R.id.ll_souuoinf_null).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test
    public void dealerDetailFiguresTabsPagingAndRefresh() throws Exception {
        Activity d = detailOfFirstRanked();
        assertEquals("商户名称:恒通汽车城北店", text(d, R.id.fragment_lowercar_detail_name_one));
        assertEquals("2家", text(d, R.id.fragment_lowercar_detail_shang_hu_count));
        assertEquals("维护员工：李明", text(d, R.id.tv_lowercar_detail_employee));
        assertEquals("0件", text(d, R.id.fragment_lowercar_detail_jinri_pass_count));
        waitForRows(d, R.id.activity_lower_car_dealer_list, 3);
        assertEquals("朱琳", cell(d, R.id.activity_lower_car_dealer_list, 0, R.id.fragment_order_name));

        click(d, R.id.activity_order_new_detail_repayinfo);
        // The order tab shows its own container and hides the overview container.
        assertEquals(View.VISIBLE, d.findViewById(R.id.fragment_lowercar_detail_neworderlist_new_orderlist_le).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.fragment_lowercar_new_detail_le).getVisibility());
        int orders = R.id.activity_lower_car_dealer_order_list;
        // The first page holds 10 orders. One load-more adds 2 for a total of 12, and a further
        // one only shows the no-more toast, leaving 12.
        waitForRows(d, orders, 10);
        // The scroll view is the refresh layout's first child. Scrolling it to a huge offset,
        // which ScrollView clamps, puts the content at its end, so the upward drag counts as
        // load-more.
        ScrollView scroll = (ScrollView) ((ViewGroup) d.findViewById(R.id.activity_lowercar_detail_refresh)).getChildAt(0);
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(d, R.id.activity_lowercar_detail_refresh, -500);
        waitForRows(d, orders, 12);
        scroll.scrollTo(0, Integer.MAX_VALUE / 2);
        drag(d, R.id.activity_lowercar_detail_refresh, -500);
        waitForToast("没有更多订单");
        assertEquals(12, rows(d, orders));

        // Back at the top, a downward drag refreshes the list and it returns to the first page of
        // 10.
        scroll.scrollTo(0, 0);
        drag(d, R.id.activity_lowercar_detail_refresh, 500);
        waitForRows(d, orders, 10);
        tap(d, orders, 0);
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        // The first order of the refreshed list opens its detail with statusid 1.
        assertEquals(1, order.getIntExtra("statusid", 0));

        click(d, R.id.activity_lower_dealer_list_text);
        // The dealer-list link passes this dealer's id 104 as dealbid.
        assertEquals("104", shadowOf(d).getNextStartedActivity().getStringExtra("dealbid"));
    }

    @Test
    public void historyShowsTheDealersMonthsByYearNewestFirst() throws Exception {
        Activity d = detailOfFirstRanked();
        click(d, R.id.activity_chakan_history_more);
        final Activity h = follow(d, HistoryActivity.class);
        // The daily figure is asserted without waiting, before any history list has rows.
        assertEquals("1件", text(h, R.id.activity_history_dailyOrderCount));
        final int y2019 = R.id.activity_history_list_2019, y2018 = R.id.activity_history_list_2018;
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return rows(h, y2019) > 0;
            }
        });
        assertEquals(View.VISIBLE, h.findViewById(R.id.tv_2019).getVisibility());
        // months of later years lead the first list with their year, newest (today's) first
        int n = rows(h, y2019);
        // Row 0 of the first list is the current month formatted yyyy-MM, so this check follows
        // the date the test runs on.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("yyyy-MM")), cell(h, y2019, 0, R.id.activty_history_list_month));
        // The row count n changes with today's date because the current month leads the list, so
        // the fixed tail is addressed from the end. n-4 is the last later-year month, and n-3 to
        // n-1 are the 2019 months shown without their year.
        assertEquals("2026-06", cell(h, y2019, n - 4, R.id.activty_history_list_month));
        String[] months = {"11", "07", "03"};
        for (int i = 0; i < 3; i++) {
            assertEquals(months[i], cell(h, y2019, n - 3 + i, R.id.activty_history_list_month));
        }
        // The oldest 2019 month, 03, shows 2, 1 and 1 in its three count cells.
        assertEquals("2", cell(h, y2019, n - 1, R.id.activty_history_list_jinjian_liang));
        assertEquals("1", cell(h, y2019, n - 1, R.id.activty_history_list_jujue_liang));
        assertEquals("1", cell(h, y2019, n - 1, R.id.activty_history_list_jiaoche_liang));
        // 2018 has two months with 12 first, and 2017's container is visible with 09 as its first
        // month.
        assertEquals(2, rows(h, y2018));
        assertEquals("12", cell(h, y2018, 0, R.id.activty_history_list_month));
        assertEquals(View.VISIBLE, h.findViewById(R.id.activity_history_2017_le).getVisibility());
        assertEquals("09", cell(h, R.id.activity_history_list_2017, 0, R.id.activty_history_list_month));
    }

    @Test
    public void dealerOpenedByStaffHandsItsBidToTheHistory() throws Exception {
        // Uses the staff account 13800000020 and reaches a dealer through the user tab instead of
        // the ranking.
        Activity main = main("13800000020");
        click(main, R.id.main_tab_user);
        click(main, R.id.fragment_user_mycardealer);
        Activity staff = follow(main, CarDealerStaffManageActivity.class);
        waitForRows(staff, R.id.lv_cardealer_staff_manage, 2);
        tap(staff, R.id.lv_cardealer_staff_manage, 0);
        Activity d = follow(staff, LowerCarDealerDetailActivity.class);
        assertEquals("车商ID: 251", text(d, R.id.fragment_lowercar_detail_id));
        // Opened this way, the detail hides the dealer-list link, and the history screen receives
        // 251 as hisbid.
        assertEquals(View.GONE, d.findViewById(R.id.activity_lower_dealer_list_text).getVisibility());
        click(d, R.id.activity_chakan_history_more);
        assertEquals("251", shadowOf(d).getNextStartedActivity().getStringExtra("hisbid"));
    }
}
