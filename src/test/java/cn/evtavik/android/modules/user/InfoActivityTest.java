/*
 * Robolectric tests for the image-upload screen of an order. A test places a picture for the
 * gallery, clicks an image slot and picks the picture. It then reads the activity's private field
 * for that slot by name until the upload's answer sets it to a path under /upload/. Native
 * graphics mode backs the bitmaps that picture creates.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.user.mvp.info.InfoActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.user.InfoDetailTest.openOrder;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InfoActivityTest {

    /**
     * The wait succeeds only when the field is non-null and starts with the prefix, so an empty or
     * earlier value does not end it. The string returned is read again after the wait.
     */
    private static String waitForField(final Activity a, final String name, final String prefix) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Object v = field(a, name);
                return v != null && v.toString().startsWith(prefix);
            }
        });
        return field(a, name).toString();
    }

    @Test
    public void pickCompressUploadAndSave() throws Exception {
        picture("idcard.png", Color.BLUE);
        Activity a = openOrder(InfoActivity.class, "3");
        click(a, R.id.activity_upload_iamge3);
        pick(a, false, 0);
        String path = waitForField(a, "face_with_idcard_image", "/upload/");
        // The path is relative. Joined to Config.peizhiurl, it must be served with HTTP 200.
        HttpURLConnection served = (HttpURLConnection) new URL(Config.peizhiurl + path).openConnection();
        assertEquals(200, served.getResponseCode());

        click(a, R.id.top_title_right);
        waitForToast("保存成功");
        assertTrue(a.isFinishing());

        Activity again = openOrder(InfoActivity.class, "3");
        assertEquals(path, waitForField(again, "face_with_idcard_image", "/upload/"));
        // Only the face slot was uploaded, so the other image field reopens as an empty string.
        assertEquals("", field(again, "idcard_image"));
    }

    @Test
    public void aSlotPickedBeforeTheLastUploadAnswersKeepsEachImageInItsOwnField() throws Exception {
        picture("face.png", Color.GREEN);
        final Activity a = openOrder(InfoActivity.class, "5");
        // Waiting for this field means the order has loaded before the slots are clicked.
        waitUntil(() -> field(a, "infoImageDaily") != null);
        click(a, R.id.activity_upload_iamge3);
        pick(a, false, 0);
        a.findViewById(R.id.activity_upload_iamge1).performClick(); // before the first upload can answer
        pick(a, false, 0);
        String face = waitForField(a, "face_with_idcard_image", "/upload/");
        // Two slots were picked in a row, and each field must hold its own upload path. So the
        // first answer is stored under the slot clicked first, not the one current when it
        // arrives.
        assertNotEquals(face, waitForField(a, "idcard_image", "/upload/"));
    }
}
