/*
 * Opens four activities directly by intent with no extras and checks only their local behavior.
 * ModifycarActivity's popup must open from each of three plan views and close through its save or
 * cancel button. The two number screens stay open after save and close on back. SignphotoActivity
 * shows its title and closes on back.
 */
package cn.evtavik.android.modules.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.orderlist.addnumber.AddNumberActivity;
import cn.evtavik.android.modules.orderlist.carnumber.CarNumberActivity;
import cn.evtavik.android.modules.orderlist.modifycarplan.ModifycarActivity;
import cn.evtavik.android.modules.orderlist.signphoto.SignphotoActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;

/** Screens that nothing in the app starts, opened by intent. */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    /**
     * Generic so that each caller gets the concrete activity type back without a cast.
     */
    static <T extends Activity> T screen(Class<T> cls) {
        return open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    @Test
    public void planPopupOpensFromEachPlanAndCloses() throws Exception {
        Activity a = screen(ModifycarActivity.class);
        assertEquals("修改购车方案", ((TextView) a.findViewById(R.id.top_title)).getText().toString());
        for (int id : new int[]{R.id.activity_modify_car_yihao, R.id.activity_modify_car_sanhao, R.id.activity_modify_car_dinghao}) {
            click(a, id);
            // The popup is read from the activity's popupWindow member after every click, so a new
            // window created per click is still the one checked.
            PopupWindow popup = (PopupWindow) field(a, "popupWindow");
            assertTrue(popup.isShowing());
            // The first plan closes through save and the other two through cancel, so both dismiss
            // paths are covered.
            popup.getContentView().findViewById(id == R.id.activity_modify_car_yihao ? R.id.layout_modify_car_save : R.id.layout_modify_car_quxiao).performClick();
            assertFalse(popup.isShowing());
        }
        click(a, R.id.top_left);
        assertTrue(a.isFinishing());
    }

    @Test
    public void numberScreensSaveNothingAndSignPhotoOnlyGoesBack() {
        // Both screens use the same field and button ids, so one loop checks both.
        for (Class<? extends Activity> cls : new Class[]{AddNumberActivity.class, CarNumberActivity.class}) {
            Activity a = screen(cls);
            type(a, R.id.activity_add_number, "浙A12345");
            click(a, R.id.activity_add_number_save);
            // Save leaves the screen open; only the back button closes it.
            assertFalse(a.isFinishing());
            click(a, R.id.top_left);
            assertTrue(a.isFinishing());
        }
        Activity sign = screen(SignphotoActivity.class);
        assertEquals("上传签约照片", ((TextView) sign.findViewById(R.id.top_title)).getText().toString());
        click(sign, R.id.top_left);
        assertTrue(sign.isFinishing());
    }
}
