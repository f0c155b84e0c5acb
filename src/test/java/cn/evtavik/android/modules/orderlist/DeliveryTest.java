/*
 * Covers two delivery steps reached from an order's detail screen: ConfirmCarActivity sends a
 * vehicle checklist and HandcarActivity uploads delivery photos. Each step is first tried with its
 * Config endpoint replaced by offline(...), to check the failure toast and that the screen stays.
 * The endpoint is restored in a finally block, so the retry and later tests use the real one.
 * Results are checked by reopening the same order with detail(...). For the checklist, the
 * contract page is also fetched and its text searched.
 */
package cn.evtavik.android.modules.orderlist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;
import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.config.Config;
import cn.evtavik.android.modules.orderlist.confirmcar.ConfirmCarActivity;
import cn.evtavik.android.modules.orderlist.handcar.HandcarActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.orderlist.OrderDetailTest.detail;
import static cn.evtavik.android.modules.orderlist.OrderDetailTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeliveryTest {

    /**
     * Polls for the next started activity, for screens that start it after a load instead of
     * directly on the click.
     */
    static Intent started(final Activity a) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (next[0] = shadowOf(a).getNextStartedActivity()) != null;
            }
        });
        return next[0];
    }

    @Test
    public void checklistIsSentThenTheContractShowsIt() throws Exception {
        Activity d = detail("27", 5);
        click(d, R.id.activity_order_detail_chejiahao);
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(ConfirmCarActivity.class.getName(), intent.getComponent().getClassName());
        Activity c = open(ConfirmCarActivity.class, intent);
        click(c, R.id.activity_electron_tag_queren_jiaoche);
        // An empty plate number is refused with a toast before anything is sent.
        waitForToast("请填写车牌号");
        assertFalse(c.isFinishing());

        type(c, R.id.activity_confirm_car_number, "浙A12345");
        type(c, R.id.activity_confirm_car_li_che_jia_hao, "LSVAM4187C2123456");
        type(c, R.id.activity_confirm_info_edit, "左后门划痕");
        click(c, R.id.activity_confirm_yaoshi_checkbox);
        click(c, R.id.activity_confirm_wenhao_checkbox);
        String confirm = Config.transferconfirm;
        // The swap is undone in finally, so a failed assert cannot leave the broken endpoint for
        // the rest of the test.
        Config.transferconfirm = offline(confirm);
        try {
            click(c, R.id.activity_electron_tag_queren_jiaoche);
            waitForToast("提交失败，请稍后重试");
            // A failed send must keep the screen open so the user can retry.
            assertFalse(c.isFinishing());
        } finally {
            Config.transferconfirm = confirm;
        }
        click(c, R.id.activity_electron_tag_queren_jiaoche);
        // With the real endpoint the same tap succeeds and the screen finishes.
        waitForFinish(c);

        Activity again = detail("27", 5);
        // Once the checklist is stored, the same button reads "查看交车合同" and opens the contract.
        assertEquals("查看交车合同", text(again, R.id.activity_order_detail_chejiahao));
        click(again, R.id.activity_order_detail_chejiahao);
        Intent look = started(again);
        assertEquals(LookElectronActivity.class.getName(), look.getComponent().getClassName());
        String url = look.getStringExtra("eleurl");
        InputStream in = new URL(url).openStream();
        // The \A delimiter makes the whole stream one token, so next() returns the entire page.
        String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        in.close();
        // The page must hold the plate and the note typed above, plus an answer line for each
        // checklist item.
        assertTrue(page.contains("浙A12345") && page.contains("钥匙：是") && page.contains("保养手册：否")
                && page.contains("有破损：是") && page.contains("左后门划痕"));

        Activity l = open(LookElectronActivity.class, look);
        // The viewer screen loads exactly the URL it was started with.
        assertEquals(url, shadowOf((WebView) l.findViewById(R.id.activity_look_electron_webview)).getLastLoadedUrl());
    }

    @Test
    public void photosAreUploadedAndTheDeliveryConfirmed() throws Exception {
        picture("deliver_a.png", Color.BLUE);
        picture("deliver_b.png", Color.YELLOW);
        Activity d = detail("28", 5);
        // Before delivery the photo button is enabled.
        assertTrue(d.findViewById(R.id.activity_order_detail_jiaochezhaopian).isEnabled());
        click(d, R.id.activity_order_detail_jiaochezhaopian);
        Intent intent = shadowOf(d).getNextStartedActivity();
        assertEquals(HandcarActivity.class.getName(), intent.getComponent().getClassName());
        // The photo screen gets the order id as a string extra.
        assertEquals("28", intent.getStringExtra("order_id"));

        Activity h = open(HandcarActivity.class, intent);
        // The date label shows today's date in yyyy/MM/dd.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd").format(new Date()), text(h, R.id.activity_hand_car_datetime));
        final GridView grid = (GridView) h.findViewById(R.id.activity_hand_car_iphone_item_list);
        String upload = Config.uploadimage;
        Config.uploadimage = offline(upload);
        try {
            grid.performItemClick(null, 0, 0);
            pick(h, true, 0);
            waitForToast("上传失败");
            // A failed upload leaves the grid at its starting count of one.
            assertEquals(1, grid.getAdapter().getCount());
        } finally {
            Config.uploadimage = upload;
        }
        grid.performItemClick(null, 0, 0);
        // Two pictures picked at once. The grid then grows from one item to three, one per
        // uploaded photo.
        pick(h, true, 0, 1);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter().getCount() == 3;
            }
        });
        waitForToast("上传成功");
        // The first item holds a path that starts with "/upload/", which shows the upload
        // succeeded.
        assertTrue(grid.getAdapter().getItem(0).toString().startsWith("/upload/"));

        Activity done = detail("28", 6);
        assertEquals("交车完成", text(done, R.id.activity_orderstatus_jiaoche_title));
        // After delivery the detail shows "交车完成" and disables the photo button.
        assertFalse(done.findViewById(R.id.activity_order_detail_jiaochezhaopian).isEnabled());
    }
}
