/*
 * Covers order search. SousuoActivity takes a term from its search box's IME action, starts
 * SousuoInfoActivity with it as dingdanInfo and finishes. The result list opens order detail for
 * the chosen row. Submitted terms remain as history tags across new instances until the delete
 * control clears them. A blank term is refused with a toast, and terms with no match show the
 * empty view.
 */
package cn.evtavik.android.modules.suosou;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.orderlist.OrderDetailActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    static Activity search() {
        // The dealer preferences are written on every open, as in the new-customer tests.
        prefs().edit().putInt("bid", 101).putInt("is_business", 1).commit();
        return open(SousuoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SousuoActivity.class));
    }

    static void submit(Activity a, String term) {
        TextView box = (TextView) a.findViewById(R.id.activty_sousuo_dingdan);
        box.setText(term);
        // onEditorAction with IME_ACTION_SEARCH runs the same path as the keyboard's search key.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static ViewGroup tags(Activity a) {
        return (ViewGroup) a.findViewById(R.id.fl_history_sousuo);
    }

    @Test
    public void termOpensResultsAndStaysAsTagThatSearchesAgainUntilDeleted() throws Exception {
        Activity a = search();
        submit(a, "韩雪");
        Intent results = shadowOf(a).getNextStartedActivity();
        assertEquals(SousuoInfoActivity.class.getName(), results.getComponent().getClassName());
        assertEquals("韩雪", results.getStringExtra("dingdanInfo"));
        assertTrue(a.isFinishing());

        final Activity r = open(SousuoInfoActivity.class, results);
        final ListView list = (ListView) r.findViewById(R.id.lv_sousuoinfo);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("韩雪", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.fragment_order_name)).getText().toString());
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(r).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("25", detail.getStringExtra("orderid"));

        Activity again = search();
        // A brand-new instance shows exactly one tag, so the term was stored rather than kept only
        // in the first activity.
        assertEquals(1, tags(again).getChildCount());
        assertEquals("韩雪", ((TextView) tags(again).getChildAt(0)).getText().toString());
        // Tapping a tag starts the search again with the same term.
        tags(again).getChildAt(0).performClick();
        assertEquals("韩雪", shadowOf(again).getNextStartedActivity().getStringExtra("dingdanInfo"));

        Activity third = search();
        click(third, R.id.activity_sousuo_dingdan_delect);
        assertEquals(0, tags(third).getChildCount());
        // A further new instance also shows no tags, so deleting clears the stored history, not
        // just the current view.
        assertEquals(0, tags(search()).getChildCount());
    }

    @Test
    public void emptyTermIsRefusedAndNoMatchShowsTheEmptyView() throws Exception {
        Activity a = search();
        // A term of spaces only counts as empty.
        submit(a, "  ");
        assertEquals("请输入订单", settledToast());
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // A term that joins two existing customer names with '&' matches neither and ends in the
        // empty view like an unknown name.
        for (String term : new String[]{"没有这个人", "韩雪&林晓"}) {
            final Activity r = open(SousuoInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), SousuoInfoActivity.class)
                    .putExtra("dingdanInfo", term));
            waitUntil(new Callable<Boolean>() {
                public Boolean call() {
                    return r.findViewById(R.id.ll_souuoinf_null).getVisibility() == View.VISIBLE;
                }
            });
        }
    }
}
