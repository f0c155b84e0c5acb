/*
 * Robolectric tests for the message list and the customer-service screen. The message test first
 * logs in through the login form on SearchcarActivity. It then opens the list, whose first page
 * has 10 rows. drag sends synthetic touches to the refresh layout: near the end it loads the next
 * page, and at the top it refreshes back to the first page. The service test checks that the call
 * is only placed once the CALL_PHONE permission is granted.
 */
package cn.evtavik.android.modules.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.searchcar.SearchcarActivity;
import cn.evtavik.android.modules.user.mvp.custom.CustomActivity;
import cn.evtavik.android.modules.user.mvp.message.MessageActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Messages and customer service: nothing in the app starts these screens, so they are opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.activity_message_list);
    }

    static void waitForRows(final Activity a, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter is null until the first page arrives, so it is checked before
                // counting.
                return list(a).getAdapter() != null && list(a).getAdapter().getCount() == count;
            }
        });
    }

    static String message(Activity a, int row, int id) {
        // The row view is built fresh from the adapter, so rows outside the visible area can be
        // read.
        return ((TextView) list(a).getAdapter().getView(row, null, list(a)).findViewById(id)).getText().toString();
    }

    /** Drags the refresh layout by dy pixels (down: refresh, up at the end: load more), then lets its spinner close. */
    static void drag(Activity a, int dy) {
        View layout = a.findViewById(R.id.activity_message_refresh);
        long t = SystemClock.uptimeMillis();
        // The gesture starts at (100, 300) and makes five moves of dy/5 each, then the up event
        // arrives at 300 + dy after 60 ms. For dy = -500, y runs 200, 100, 0, -100, -200.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 300, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 300 + dy * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 100, 300 + dy, 0));
        // Idling the main looper for 2.1 seconds runs the delayed work that closes the spinner,
        // before the caller checks the rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
    }

    @Test
    public void messagesOfTheLoggedInUserPageByPage() throws Exception {
        Activity login = open(SearchcarActivity.class, new Intent(RuntimeEnvironment.getApplication(), SearchcarActivity.class));
        type(login, R.id.login_username, "13800000030");
        type(login, R.id.login_passworld, "123456");
        click(login, R.id.login_bt);
        // Waiting for the login screen to finish ensures that the session is stored before the
        // message screen loads.
        waitForFinish(login);

        Activity a = open(MessageActivity.class, new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class));
        waitForRows(a, 10);
        assertEquals("2026-12-16 09:00", message(a, 0, R.id.activity_message_name));
        assertEquals("订单 林峰 已交车，请在订单详情中查看交车资料。", message(a, 0, R.id.activity_message_zhidaojia));

        ((ScrollView) list(a).getParent()).scrollTo(0, Integer.MAX_VALUE / 2);
        // The list sits in a ScrollView, and the huge offset is clamped to its end. That puts the
        // view at the bottom, so the upward drag loads more, and the 10 rows become 12.
        drag(a, -500);
        waitForRows(a, 12);
        assertEquals("2026-11-25 10:00", message(a, 11, R.id.activity_message_name));

        ((ScrollView) list(a).getParent()).scrollTo(0, 0);
        // Back at the top, a downward drag refreshes and leaves only the first page of 10 rows.
        drag(a, 500);
        waitForRows(a, 10);
    }

    @Test
    public void customServiceCallsOnlyWithThePermission() throws Exception {
        Activity a = open(CustomActivity.class, new Intent(RuntimeEnvironment.getApplication(), CustomActivity.class));
        click(a, R.id.activity_custom_lianxikefu);
        // Without the permission, the click starts no activity.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Once CALL_PHONE is granted, the same click starts an ACTION_CALL intent with a tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(a, R.id.activity_custom_lianxikefu);
        Intent call = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0000-0000000", call.getDataString());
    }
}
