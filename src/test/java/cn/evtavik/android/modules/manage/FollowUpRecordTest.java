package cn.evtavik.android.modules.manage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.evtavik.android.R;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowUpRecordTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Sets the first column of the picker dialog now showing and confirms it. */
    static void choose(int value) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker column = (NumberPicker) first(root, NumberPicker.class);
        column.setValue(value);
        findText(root, "确定").performClick();
    }

    static View first(View root, Class<?> cls) {
        if (cls.isInstance(root)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = first(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static int position(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (findText(list.getAdapter().getView(i, null, list), text) != null) {
                return i;
            }
        }
        return -1;
    }

    /** Goes through the car picker the screen started: brand, series, version; hands its result back. */
    static void pickCar(Activity screen, String brand, String series, String version) throws Exception {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(LikeCarTreeListViewActivity.class.getName(), request.intent.getComponent().getClassName());
        LikeCarTreeListViewActivity picker = Robolectric.buildActivity(LikeCarTreeListViewActivity.class, request.intent).setup().get();
        final ListView brands = (ListView) picker.findViewById(R.id.lv_treelikecar_one);
        waitUntil(() -> brands.getAdapter() != null);
        int b = position(brands, brand);
        brands.performItemClick(null, b, b);
        final ListView seriesList = (ListView) picker.findViewById(R.id.lv_treelikecar_two);
        waitUntil(() -> seriesList.getAdapter() != null);
        int s = position(seriesList, series);
        seriesList.performItemClick(null, s, s);
        final ListView[] versions = new ListView[1];
        waitUntil(() -> {
            versions[0] = (ListView) seriesList.getAdapter().getView(s, null, seriesList).findViewById(R.id.lv_treelikecar_tree);
            return versions[0].getAdapter() != null;
        });
        int v = position(versions[0], version);
        versions[0].performItemClick(null, v, v);
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void probe() throws Exception {
        prefs().edit().putInt("bid", 101).putInt("is_business", 1).commit();
        picture("follow.png", Color.RED);
        final FollowUpRecordActivity a = open(FollowUpRecordActivity.class, new Intent().putExtra("user_id", "101"));
        waitUntil(() -> text(a, R.id.tv_followuprecord_pre_level).equals("A级"));
        click(a, R.id.rl_managerassign_followtime);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        click(a, R.id.rb_followuprecord_daodian);
        type(a, R.id.et_managerassign_commenttime, "2");
        click(a, R.id.rl_managerassign_commenttime);
        choose(1);
        assertEquals("小时", text(a, R.id.tv_managerassign_commenttime_type));
        click(a, R.id.rb_followuprecord_b);
        type(a, R.id.et_followuprecord_record, "到店看了帕萨特");
        click(a, R.id.rl_managerassign_likecar);
        pickCar(a, "大众", "帕萨特", "2024款 330TSI 精英版");
        assertEquals("大众帕萨特2024款 330TSI 精英版", text(a, R.id.tv_managerassign_likecar));
        click(a, R.id.im_upload_iamge2);
        pick(a, false, 0);
        waitUntil(() -> !((String) field(a, "accessory2")).isEmpty());
        click(a, R.id.bt_followuprecord_save);
        waitForToast("保存跟进记录成功");
        assertTrue(a.isFinishing());
    }
}
