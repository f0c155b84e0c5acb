/*
 * Tests customer search. The search screen is opened from the customers tab's search icon and
 * sends its term on the keyboard's search action. It then finishes itself and starts a results
 * screen, whose rows open the customer detail. Other tests check the history tags shown on the
 * search screen and their clearing, which also empties SPUtils.getMap("manage_search"). One test
 * checks that a term with a space reaches the server unchanged. Another checks which row views are
 * hidden for a given login and customer. results must follow a search action directly, since it
 * reads the next started activity.
 */
package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.android.volley.RequestQueue;

import java.net.URI;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.SPUtils;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.manage.FollowUpRecordTest.position;
import static cn.evtavik.android.modules.manage.FollowUpRecordTest.text;
import static cn.evtavik.android.modules.manage.ManageTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ManageSearchTest {

    /**
     * Reads the intent the search screen just started and asserts the search screen is finishing.
     * It then opens the results screen and waits until its list has an adapter.
     */
    static ManageFragmentSearchInfoActivity results(Activity search) throws Exception {
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertTrue(search.isFinishing());
        final ManageFragmentSearchInfoActivity a = open(ManageFragmentSearchInfoActivity.class, intent);
        waitUntil(() -> ((ListView) a.findViewById(R.id.lv_searchinfo)).getAdapter() != null);
        return a;
    }

    /** Opens the search screen from the customers tab's search icon. */
    static ManageFragmentSearchActivity searchScreen() throws Exception {
        Activity tab = customersTab();
        // Waits for the tab's own loads (12 customers, 5 rows) to settle before searching, so
        // those requests are not mixed with the search.
        waitForCount(tab, 12, 5);
        click(tab, R.id.iv_fregment_manage_search);
        return open(ManageFragmentSearchActivity.class, shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void aSubmittedCustomerOpensAsTheCustomersTabOpensHer() throws Exception {
        ManageFragmentSearchActivity search = searchScreen();
        EditText term = (EditText) search.findViewById(R.id.activty_manage_search_dingdan);
        term.setText("周婷");
        // The search is triggered through the editor's IME_ACTION_SEARCH, as the keyboard's search
        // key would.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ManageFragmentSearchInfoActivity found = results(search);
        ((ListView) found.findViewById(R.id.lv_searchinfo)).performItemClick(null, 0, 0);
        Intent detail = shadowOf(found).getNextStartedActivity();
        // These extras are what the detail screen starts with for this customer: user_id "112",
        // type "1", isJiaoChe "0".
        assertEquals("112", detail.getStringExtra("user_id"));
        assertEquals("1", detail.getStringExtra("type"));
        assertEquals("0", detail.getStringExtra("isJiaoChe"));
    }

    @Test
    public void searchKeepsHistoryAndAResultOpensTheCustomer() throws Exception {
        ManageFragmentSearchActivity search = searchScreen();
        EditText term = (EditText) search.findViewById(R.id.activty_manage_search_dingdan);
        // An empty term is refused with a toast, and no results screen is started.
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入订单", ShadowToast.getTextOfLatestToast());
        term.setText("杨");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ManageFragmentSearchInfoActivity found = results(search);
        // The results screen echoes the term in its header.
        assertEquals("杨", text(found, R.id.activty_searchinfo_dingdan));
        ListView list = (ListView) found.findViewById(R.id.lv_searchinfo);
        assertEquals(1, list.getAdapter().getCount());
        // The single match for "杨" is found by its phone number in the row.
        assertNotNull(findText(list.getAdapter().getView(0, null, list), "13700000102"));
        list.performItemClick(null, 0, 0);
        Intent detail = shadowOf(found).getNextStartedActivity();
        assertEquals(ClientInfoActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("102", detail.getStringExtra("user_id"));

        // Tapping the header term starts a fresh search screen, which shows the history.
        click(found, R.id.activty_searchinfo_dingdan);
        ManageFragmentSearchActivity again = open(ManageFragmentSearchActivity.class, shadowOf(found).getNextStartedActivity());
        // Tapping a history tag searches with it directly, giving the same single result.
        findText(again.findViewById(R.id.fl_history_manage_search), "杨").performClick();
        ManageFragmentSearchInfoActivity byTag = results(again);
        assertEquals(1, ((ListView) byTag.findViewById(R.id.lv_searchinfo)).getAdapter().getCount());

        click(byTag, R.id.activty_searchinfo_dingdan);
        ManageFragmentSearchActivity cleared = open(ManageFragmentSearchActivity.class, shadowOf(byTag).getNextStartedActivity());
        // Deleting history must remove the tag from the layout and empty the stored map.
        click(cleared, R.id.activity_manage_search_delect);
        assertNull(findText(cleared.findViewById(R.id.fl_history_manage_search), "杨"));
        assertTrue(SPUtils.getMap("manage_search").isEmpty());
    }

    @Test
    public void aTermWithASpaceIsSentAsTyped() throws Exception {
        ManageFragmentSearchActivity search = searchScreen();
        // Synchronized because Volley may report queue events from its worker threads as well as
        // the test thread.
        final List<String> asked = Collections.synchronizedList(new ArrayList<String>());
        RequestQueue.RequestEventListener listener = (request, event) -> {
            // Keeps only queued requests whose URL carries user_name=, i.e. the search request.
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().contains("user_name=")) asked.add(request.getUrl());
        };
        queue().addRequestEventListener(listener);
        EditText term = (EditText) search.findViewById(R.id.activty_manage_search_dingdan);
        term.setText("杨 帆");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Opening the results screen sends the search request.
        open(ManageFragmentSearchInfoActivity.class, shadowOf(search).getNextStartedActivity());
        // Removed so the listener does not outlive this test on the shared queue.
        queue().removeRequestEventListener(listener);
        String query = new URI(asked.get(0)).getRawQuery();
        // "user_name=" is 10 characters, so the substring is everything after it. This relies on
        // user_name being the last parameter. URLDecoder turns both "+" and "%20" back into a
        // space, so either encoding passes.
        assertEquals("杨 帆", URLDecoder.decode(query.substring(query.indexOf("user_name=") + 10), "UTF-8"));
    }

    @Test
    public void staffRowsShowNoAssignButtonAndSubmittedRowsNoFollowUpFields() throws Exception {
        // Logs in with a different account; the row visibility checks below depend on that login.
        Activity tab = customersTab("13800000004", "123456");
        waitForCount(tab, 12, 5);
        click(tab, R.id.iv_fregment_manage_search);
        ManageFragmentSearchActivity search = open(ManageFragmentSearchActivity.class, shadowOf(tab).getNextStartedActivity());
        EditText term = (EditText) search.findViewById(R.id.activty_manage_search_dingdan);
        term.setText("婷");
        term.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = (ListView) results(search).findViewById(R.id.lv_searchinfo);
        // The row for 徐婷 is built fresh. Its assign button must be GONE while its level is
        // VISIBLE.
        View lead = list.getAdapter().getView(position(list, "徐婷"), null, list);
        assertEquals(View.GONE, lead.findViewById(R.id.fragment_manage_rlist_fenpeiyuangong).getVisibility());
        assertEquals(View.VISIBLE, lead.findViewById(R.id.fragment_manage_rlist_level).getVisibility());
        // The 徐婷 row is passed as convertView, so the adapter must reset level and follow-up count
        // to GONE on a recycled row that showed them.
        View submitted = list.getAdapter().getView(position(list, "周婷"), lead, list);
        assertEquals(View.GONE, submitted.findViewById(R.id.fragment_manage_rlist_level).getVisibility());
        assertEquals(View.GONE, submitted.findViewById(R.id.fragment_manage_rlist_gengjin_count).getVisibility());
    }
}
