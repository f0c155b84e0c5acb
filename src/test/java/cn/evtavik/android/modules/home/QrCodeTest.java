/*
 * Tests the QR code screen opened from the home tab. openQrCode logs in through HomeTest.home, can
 * override the saved bid preference, and starts QrCodeActivity with the intent the home button
 * produced. qrImage waits for the image view to receive a drawable, and decode reads the bitmap
 * back with a QR reader. This way the tests check the encoded link and not just that an image
 * exists. They cover the dealer header, the share sheet's two targets, the staff ID label, and a
 * bid with no dealer, which yields no image and no sheet.
 */
package cn.evtavik.android.modules.home;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.activities.MainActivity;
import cn.evtavik.android.modules.home.qrcode.QrCodeActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /** Logs in, then opens the QR code screen from the home tab's button. */
    static Activity openQrCode(String phone, String password, int bid) throws Exception {
        MainActivity main = HomeTest.home(phone, password);
        if (bid != 0) {
            // commit writes synchronously, so the overridden bid is saved before the button is
            // clicked and the screen opened.
            prefs().edit().putInt("bid", bid).commit();
        }
        click(main, R.id.home_order_qr_code);
        return open(QrCodeActivity.class, shadowOf(main).getNextStartedActivity());
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static Bitmap qrImage(final Activity a) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ((ImageView) a.findViewById(R.id.activity_qr_code_image)).getDrawable() != null;
            }
        });
        Drawable d = ((ImageView) a.findViewById(R.id.activity_qr_code_image)).getDrawable();
        // The cast expects the screen to set a BitmapDrawable; any other drawable fails here.
        return ((BitmapDrawable) d).getBitmap();
    }

    static String decode(Bitmap bitmap) throws Exception {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        // getPixels fills ARGB ints row by row with stride w, the layout RGBLuminanceSource takes.
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The reader throws when it finds no code, which fails the calling test.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
    }

    @Test
    public void showsDealerHeaderAndQrOfTheLinkThenShares() throws Exception {
        Activity a = openQrCode("13800000002", "654321", 0);
        assertEquals("13800000002", text(a, R.id.activity_code_iphone));
        assertEquals("车商ID: 102", text(a, R.id.activity_qrcode_id));
        assertEquals("顺达汽车", text(a, R.id.activity_qrcode_id_name));
        Bitmap qr = qrImage(a);
        assertEquals(480, qr.getWidth());
        // Only the end of the link is checked: it must carry bid=102, the dealer ID shown in the
        // header.
        assertTrue(decode(qr).endsWith("?bid=102"));

        click(a, R.id.activity_order_detail_save);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        sheet.findViewById(R.id.dialog_fenxiang_haoyou).performClick();
        // Choosing a share target closes the sheet before sharing is attempted.
        assertFalse(sheet.isShowing());
        waitForToast("您尚未安装微信客户端");
        // Clearing the toast keeps the second wait from passing on the first tap's toast.
        ShadowToast.reset();
        click(a, R.id.activity_order_detail_save);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_fenxiang_pengyouquan).performClick();
        waitForToast("您尚未安装微信客户端");
    }

    @Test
    public void staffSeesEmployeeIdAndUnknownDealerGetsNoQrNorSheet() throws Exception {
        // With bid left unset the label shows 102. The second open overrides it with 999, which
        // the label then shows.
        assertEquals("员工ID: 102", text(openQrCode("13800000005", "123456", 0), R.id.activity_qrcode_id));
        Activity a = openQrCode("13800000005", "123456", 999);
        assertEquals("员工ID: 999", text(a, R.id.activity_qrcode_id));
        // settledToast lets the server's answer for 999 arrive before the missing image is
        // checked.
        settledToast();
        assertNull(((ImageView) a.findViewById(R.id.activity_qr_code_image)).getDrawable());
        click(a, R.id.activity_order_detail_save);
        // With no image, the save button opens no share sheet.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
