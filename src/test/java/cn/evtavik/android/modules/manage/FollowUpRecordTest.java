/*
 * Drives the follow-up screen through Robolectric for the customers of the second test login. A
 * test taps a customer's follow-up button on the customers tab and fills the screen's radio
 * buttons, picker dialogs, text fields, liked-car picker and photo slot. It then saves and opens
 * the customer's detail screen to check the stored record. The static helpers here are also
 * imported by other manage tests. pickCar must run right after the screen has started the car
 * picker for a result, because it takes the next started-for-result intent. A last test checks the
 * liked-car web page screen and its confirm dialog.
 */
package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.evtavik.android.R;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.manage.ClientInfoTest.row;
import static cn.evtavik.android.modules.manage.ManageTabTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Dealer 102's customers, whom no other test changes. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpRecordTest {

    /**
     * Casts the found view to TextView, so the id must name a TextView; any other view type throws
     * ClassCastException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first walk that appends the parent before its children, in child order. A view that is
     * not VISIBLE is left out, but its children are still visited, because the recursion runs
     * whatever the parent's visibility.
     */
    static void collect(View root, Class<?> cls, List<View> into) {
        if (cls.isInstance(root) && root.getVisibility() == View.VISIBLE) {
            into.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            collect(((ViewGroup) root).getChildAt(i), cls, into);
        }
    }

    /** Sets the shown columns of the picker dialog now showing, left to right, and confirms. */
    static void choose(int... values) {
        // The latest dialog is taken to be the picker opened by the click just before, so choose
        // must follow that click directly.
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> columns = new ArrayList<>();
        collect(root, NumberPicker.class, columns);
        // Only the first values.length visible columns are set, so choose(1) touches just the
        // first column. More values than columns throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) {
            ((NumberPicker) columns.get(i)).setValue(values[i]);
        }
        // Confirming after the values are set lets the screen read them back into its label.
        findText(root, "确定").performClick();
    }

    /**
     * Builds each row fresh (convertView null) and searches it for the text. Returns the first
     * matching index, or -1 when no row contains it.
     */
    static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Taps 立即跟进 on the customer's row and opens the follow-up screen it starts. */
    static FollowUpRecordActivity followUp(Activity tab, String name, final String preLevel) throws Exception {
        // names(tab).indexOf(name) gives the adapter index of the customer, and row(...) gives
        // that row's view, whose follow-up button is clicked.
        row(tab, R.id.lv_fragment_manage, names(tab).indexOf(name)).findViewById(R.id.fragment_manage_list_lijigengjin).performClick();
        // The follow-up screen is built from the intent the tab just started, so the click must
        // have started an activity.
        final FollowUpRecordActivity a = open(FollowUpRecordActivity.class, shadowOf(tab).getNextStartedActivity());
        // Waiting for the previous-level label both shows that the screen's data has loaded and
        // checks the customer's level before any change.
        waitUntil(() -> text(a, R.id.tv_followuprecord_pre_level).equals(preLevel));
        return a;
    }

    /** Goes through the car picker the screen started: brand by its letter, series, version; hands its result back. */
    static Intent pickCar(Activity screen, String letter, String brand, String series, String version) throws Exception {
        // The same request intent is handed back to receiveResult below, so the screen sees the
        // reply to its own request.
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        LikeCarTreeListViewActivity picker = Robolectric.buildActivity(LikeCarTreeListViewActivity.class, request.intent).setup().get();
        final ListView brands = (ListView) picker.findViewById(R.id.lv_treelikecar_one);
        waitUntil(() -> brands.getAdapter() != null);
        // After the adapter appears, 100 ms of main-looper time lets posted work run before the
        // side bar is touched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View bar = picker.findViewById(R.id.slidBar);
        long t = SystemClock.uptimeMillis();
        // The bar is split into 26 equal letter bands, and y is the centre of the letter's band.
        // For "D": ('D' - 'A' + 0.5) / 26 = 3.5/26 of the height, e.g. 70 px on a 520 px bar.
        float y = bar.getHeight() * (letter.charAt(0) - 'A' + 0.5f) / 26;
        // A down event and an up event 10 ms apart at the same point make one tap at x = 5.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 5, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Jumping to a letter past A must have moved the brand list off its first row; otherwise
        // the tap did nothing.
        assertTrue(brands.getFirstVisiblePosition() > 0);

        int b = position(brands, brand);
        // Item click with a null view, passing the index as both position and id.
        brands.performItemClick(null, b, b);
        final ListView seriesList = (ListView) picker.findViewById(R.id.lv_treelikecar_two);
        waitUntil(() -> seriesList.getAdapter() != null);
        final int s = position(seriesList, series);
        seriesList.performItemClick(null, s, s);
        // A one-element array lets the lambda keep the version list it finds, since locals
        // captured by a lambda must be effectively final.
        final ListView[] versions = new ListView[1];
        // The version list lives inside the tapped series row. It is looked up again on every poll
        // from a freshly built row until its adapter is set.
        waitUntil(() -> (versions[0] = (ListView) seriesList.getAdapter().getView(s, null, seriesList)
                .findViewById(R.id.lv_treelikecar_tree)).getAdapter() != null);
        int v = position(versions[0], version);
        versions[0].performItemClick(null, v, v);
        // Choosing a version must finish the picker. Otherwise there would be no result to hand
        // back.
        assertTrue(picker.isFinishing());
        // Delivers the picker's result code and intent to the screen, as the framework would on
        // return.
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return shadowOf(picker).getResultIntent();
    }

    @Test
    public void addFollowUpWithPickersPhotoAndLikedCar() throws Exception {
        picture("follow.png", Color.RED);
        Activity tab = customersTab("13800000002", "654321");
        // The second login has two customers, both shown on the first page.
        waitForCount(tab, 2, 2);
        // 何静 starts at B级; the test moves her to C级 and checks both levels in the record below.
        final FollowUpRecordActivity a = followUp(tab, "何静", "B级");
        click(a, R.id.rb_followuprecord_c);
        click(a, R.id.rl_managerassign_next_follow_time);
        // Columns are year, month, day, hour, minute: 2099, 1, 2, 10, 0 shows as "2099-01-02
        // 10:00:00".
        choose(2099, 1, 2, 10, 0);
        click(a, R.id.rl_managerassign_followtime);
        choose(2025, 6, 15, 9, 30);
        assertEquals("2025-06-15 09:30:00", text(a, R.id.tv_managerassign_followtime));
        assertEquals("2099-01-02 10:00:00", text(a, R.id.tv_managerassign_next_follow_time));
        click(a, R.id.rb_followuprecord_daodian);
        // A duration of 2, with unit column value 1 chosen below, shows as "小时". The record later
        // reads "沟通时长2小时".
        type(a, R.id.et_managerassign_commenttime, "2");
        click(a, R.id.rl_managerassign_commenttime);
        choose(1);
        assertEquals("小时", text(a, R.id.tv_managerassign_commenttime_type));
        type(a, R.id.et_followuprecord_record, "到店看了帕萨特");

        click(a, R.id.rl_managerassign_likecar);
        Intent car = pickCar(a, "D", "大众", "帕萨特", "2024款 330TSI 精英版");
        assertEquals("104", car.getStringExtra("car_brand_id"));
        assertEquals("119", car.getStringExtra("car_series_id"));
        assertEquals("142", car.getStringExtra("car_version_id"));
        // The screen joins brand, series and version with no spaces, while the detail screen shows
        // them with spaces.
        assertEquals("大众帕萨特2024款 330TSI 精英版", text(a, R.id.tv_managerassign_likecar));

        click(a, R.id.im_upload_iamge2);
        pick(a, false, 0);
        // The save waits until the screen's accessory2 field is non-empty, so that the photo's
        // value is in place before saving.
        waitUntil(() -> !((String) field(a, "accessory2")).isEmpty());
        click(a, R.id.bt_followuprecord_save);
        waitForToast("保存跟进记录成功");
        assertTrue(a.isFinishing());

        // Taps the customer's row to open the detail screen for the same customer.
        list(tab).performItemClick(null, names(tab).indexOf("何静"), 0);
        final ClientInfoActivity detail = open(ClientInfoActivity.class, shadowOf(tab).getNextStartedActivity());
        // A count of 1 means the saved record is listed.
        waitUntil(() -> text(detail, R.id.tv_clientinfo_isDindan).equals("跟进记录 ( 共 1 次 )"));
        assertEquals("C级", text(detail, R.id.tv_clientinfo_level));
        assertEquals("大众 帕萨特 2024款 330TSI 精英版", text(detail, R.id.tv_clientinfo_likecar));
        View record = row(detail, R.id.lv_clientinfo, 0);
        // The record line merges follow time, duration and unit.
        assertNotNull(findText(record, "跟进时间：2025-06-15 09:30:00(沟通时长2小时)"));
        // The method line holds the level before the save and the level chosen in it.
        assertNotNull(findText(record, "跟进方式：到店(等级 B级 到 C级)"));
        assertNotNull(findText(record, "下次跟进提醒：2099-01-02 10:00:00"));
        assertNotNull(findText(record, "跟进记录：到店看了帕萨特"));
        assertEquals(View.VISIBLE, record.findViewById(R.id.im_followitem_image2).getVisibility());
        // Only the second photo slot was filled, so the third image stays invisible.
        assertEquals(View.INVISIBLE, record.findViewById(R.id.im_followitem_image3).getVisibility());
        record.findViewById(R.id.im_followitem_image2).performClick();
        Intent photos = shadowOf(detail).getNextStartedActivity();
        // The viewer starts at position 0 of a one-item list, because the list holds only the
        // uploaded photo even though it sat in the second slot.
        assertEquals(0, photos.getIntExtra("position", -1));
        assertEquals(1, photos.getStringArrayListExtra("infoList").size());
    }

    @Test
    public void emptyFollowUpIsRefusedBeforeSending() throws Exception {
        Activity tab = customersTab("13800000002", "654321");
        waitForCount(tab, 2, 2);
        FollowUpRecordActivity a = followUp(tab, "林峰", "H级");
        // With no follow-up method chosen, saving is refused with a toast.
        click(a, R.id.bt_followuprecord_save);
        assertEquals("请选择跟进方式", ShadowToast.getTextOfLatestToast());

        // A second screen for the same customer; the first is left open and checked again below.
        FollowUpRecordActivity b = followUp(tab, "林峰", "H级");
        click(b, R.id.rb_followuprecord_phone);
        type(b, R.id.et_managerassign_commenttime, "5");
        click(b, R.id.rb_followuprecord_a);
        // Method, duration and level are set, but the record text is empty, so the save is again
        // refused.
        click(b, R.id.bt_followuprecord_save);
        assertEquals("请填写沟通记录", ShadowToast.getTextOfLatestToast());
        // A refused save must not finish either screen.
        assertFalse(a.isFinishing() || b.isFinishing());

        list(tab).performItemClick(null, names(tab).indexOf("林峰"), 0);
        final ClientInfoActivity detail = open(ClientInfoActivity.class, shadowOf(tab).getNextStartedActivity());
        // The detail still shows one record and level H级, so neither refused save changed what the
        // detail screen shows.
        waitUntil(() -> text(detail, R.id.tv_clientinfo_isDindan).equals("跟进记录 ( 共 1 次 )"));
        assertEquals("H级", text(detail, R.id.tv_clientinfo_level));
    }

    @Test
    public void likedCarWebPage() throws Exception {
        // Opens the web screen with an empty intent, so the checks below depend on nothing passed
        // in.
        FollowUpRecordLikeCarActivity a = open(FollowUpRecordLikeCarActivity.class, new Intent());
        android.webkit.WebView web = (android.webkit.WebView) a.findViewById(R.id.activity_tongyong_webview);
        assertEquals("https://wx2.dealer-portal.example/businessH52/selection.html", shadowOf(web).getLastLoadedUrl());
        View progress = a.findViewById(R.id.activity_tongyong_webprogress);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        // Reporting 100% progress and then running three seconds of looper time must leave the
        // progress bar GONE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, progress.getVisibility());
        // A JsResult built directly lets the test see whether the screen cancelled or confirmed
        // it.
        android.webkit.JsResult answer = new android.webkit.JsResult(null);
        shadowOf(web).getWebChromeClient().onJsConfirm(web, "", "确定选择这款车吗？", answer);
        // Backing out of the confirm dialog must cancel the JS confirm rather than leave it
        // pending.
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(answer).wasCancelled());
        // The back button must finish the screen.
        click(a, R.id.tv_likecar_backto);
        assertTrue(a.isFinishing());
    }
}
