/*
 * Launches the app's launcher screen against the local stub server, prints each visible text on
 * it, and renders the window at 1080 by 1920 into target/screen.png. print walks the view tree
 * depth first. The class runs in native graphics mode, so drawing fills the bitmap with real
 * pixels.
 */
package cn.evtavik.android;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts the server stand-in, launches the
 * manifest's launcher activity in its host, prints the texts on the screen and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity a = AppTestSupport.launch();
        View root = a.getWindow().getDecorView();
        System.out.println("== " + a.getClass().getName() + " against " + System.getProperty("peizhiurl"));
        print(root);
        // Measuring and laying out explicitly fixes the tree to the bitmap's 1080 by 1920 size,
        // whatever size the window had.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // Drawing the decor view renders the whole window, background included, into the bitmap.
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        FileOutputStream out = new FileOutputStream(png);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("== screen written to " + png.getAbsolutePath());
    }

    private static void print(View v) {
        // A hidden view stops the walk for its whole subtree, so texts under an invisible or gone
        // parent are not printed.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An EditText with no text prints its hint in brackets. Any other TextView prints its
            // text as is, and empty results are skipped below.
            String text = t.getText().length() > 0 || !(v instanceof EditText) ? t.getText().toString() : "[" + t.getHint() + "]";
            if (text.length() > 0) {
                System.out.println(text);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                print(((ViewGroup) v).getChildAt(i));
            }
        }
    }
}
