/*
 * Robolectric tests for the credit-image grid of an order. The adapter items are image paths
 * followed by one add cell: order "2" has two images, so it shows 3 cells. Tapping a cell and
 * choosing through pick behaves in two ways. On the add cell it appends the chosen images. On an
 * image it replaces that image with a path under /upload/. Saving and reopening checks that the
 * server keeps the list. Native graphics mode backs the bitmaps that picture creates.
 */
package cn.evtavik.android.modules.user;

import android.app.Activity;
import android.graphics.Color;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.Callable;

import cn.evtavik.android.R;
import cn.evtavik.android.modules.user.mvp.credit.CreditActivity;

import static cn.evtavik.android.AppTestSupport.*;
import static cn.evtavik.android.modules.user.InfoDetailTest.openOrder;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreditTest {

    private static GridView grid(Activity a) {
        return (GridView) a.findViewById(R.id.activity_credit_item_list);
    }

    private static void waitForCells(final Activity a, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid(a).getAdapter() != null && grid(a).getAdapter().getCount() == count;
            }
        });
    }

    /**
     * performItemClick needs a row view, a position and an id. The view is built fresh from the
     * adapter, and the position doubles as the id.
     */
    private static void tap(Activity a, int cell) {
        GridView g = grid(a);
        g.performItemClick(g.getAdapter().getView(cell, null, g), cell, cell);
    }

    @Test
    public void addAndReplaceImagesThenSave() throws Exception {
        picture("credit_a.png", Color.RED);
        picture("credit_b.png", Color.GREEN);
        final Activity a = openOrder(CreditActivity.class, "2");
        waitForCells(a, 3);
        assertEquals("/static/order2/credit1.png", grid(a).getAdapter().getItem(0));

        // Cell 2 is the add cell. Choosing gallery images 0 and 1 appends both, so the 3 cells
        // become 5.
        tap(a, 2);
        pick(a, true, 0, 1);
        waitForCells(a, 5);
        // Tapping an existing image and choosing one picture replaces cell 0 in place. The count
        // stays 5, cell 1 keeps its server path, and cell 0 changes to an /upload/ path once the
        // upload answers.
        tap(a, 0);
        pick(a, false, 0);
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return grid(a).getAdapter().getItem(0).toString().startsWith("/upload/");
            }
        });
        assertEquals("/static/order2/credit2.png", grid(a).getAdapter().getItem(1));

        click(a, R.id.top_title_right);
        waitForToast("上传成功");
        assertTrue(a.isFinishing());

        Activity again = openOrder(CreditActivity.class, "2");
        waitForCells(again, 5);
        // Only the first four cells, the images, are compared; the fifth is the add cell. The
        // finished activity a still holds its adapter, so its items can serve as the expected
        // values.
        for (int i = 0; i < 4; i++) {
            assertEquals(grid(a).getAdapter().getItem(i), grid(again).getAdapter().getItem(i));
        }
    }

    @Test
    public void anOrderTheServerRefusesStillGetsTheAddCell() throws Exception {
        // The server refuses order "999", yet the grid must still build the single add cell.
        waitForCells(openOrder(CreditActivity.class, "999"), 1);
    }

    @Test
    public void anImagePathWithAPlusIsSavedAsItIs() throws Exception {
        picture("credit_c.png", Color.BLUE);
        Activity a = openOrder(CreditActivity.class, "4");
        waitForCells(a, 2);
        // The stored path contains a plus sign, which must come back unchanged after the save
        // instead of being read as a form-encoded space.
        assertEquals("/static/order4/credit+1.png", grid(a).getAdapter().getItem(0));
        tap(a, 1);
        pick(a, true, 0);
        waitForCells(a, 3);
        click(a, R.id.top_title_right);
        waitForToast("上传成功");

        Activity again = openOrder(CreditActivity.class, "4");
        waitForCells(again, 3);
        assertEquals("/static/order4/credit+1.png", grid(again).getAdapter().getItem(0));
    }
}
