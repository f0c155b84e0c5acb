package cn.evtavik.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.yuyh.library.imgsel.ui.ISListActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.evtavik.android.config.Config;
import cn.evtavik.android.config.Constants;
import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Starts the server stand-in once per test sandbox, points the app at it, and waits for its answers. */
public class AppTestSupport {

    private static final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private static int port;

    public static synchronized void startServer() {
        if (port != 0) {
            return;
        }
        final PrintStream out = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                write(new byte[]{(byte) b}, 0, 1);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                out.write(b, off, len);
                synchronized (console) {
                    console.write(b, off, len);
                }
            }
        }, true));
        port = StubServer.start(0, "stubs/server/data.json");
        System.setProperty("peizhiurl", "http://127.0.0.1:" + port);
    }

    /** Starts the app the way the launcher does: the manifest's launcher intent. */
    public static Activity launch() throws Exception {
        startServer();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    public static <T extends Activity> T open(Class<T> cls, Intent intent) {
        startServer();
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent);
        return controller.setup().get();
    }

    /** Runs the main looper until the condition holds (the stand-in answers on Volley's threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out");
    }

    public static void waitForFinish(final Activity a) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        });
    }

    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Lets pending answers arrive, then returns the latest toast. */
    public static String settledToast() throws Exception {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** The code the stand-in printed on its console for this phone (it stands in for the SMS gateway). */
    public static String codeFor(String phone) throws Exception {
        Pattern p = Pattern.compile("verify code for " + phone + ": (\\d+)");
        String last = null;
        for (int i = 0; i < 200 && last == null; i++) {
            synchronized (console) {
                Matcher m = p.matcher(console.toString("UTF-8"));
                while (m.find()) {
                    last = m.group(1);
                }
            }
            if (last == null) {
                Thread.sleep(20);
            }
        }
        if (last == null) {
            throw new AssertionError("no code printed for " + phone);
        }
        return last;
    }

    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    public static void click(Activity a, int id) {
        View v = a.findViewById(id);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Constants.SP_NAME, Context.MODE_PRIVATE);
    }

    /** The first view under root whose text starts with the given text. */
    public static View findText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Puts a small picture in the device's Pictures folder, where the image selector looks. */
    public static File picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        // decode once on the test's thread, so the native graphics set themselves up here and not
        // first on an image loader's thread, which the loader may interrupt
        BitmapFactory.decodeFile(file.getPath());
        return file;
    }

    /** Opens the image selector that the screen started, taps the given cells, confirms, and hands the result back. */
    public static void pick(Activity screen, boolean multi, int... cells) {
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        ISListActivity picker = Robolectric.buildActivity(ISListActivity.class, request.intent).setup().get();
        GridView grid = (GridView) findGrid(picker.getWindow().getDecorView());
        for (int cell : cells) {
            grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
        }
        if (multi) {
            findText(picker.getWindow().getDecorView(), "确定").performClick();
        }
        shadowOf(screen).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static View findGrid(View root) {
        if (root instanceof GridView) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = findGrid(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The same address with the stand-in's host swapped for a port where nothing listens, as when the device is offline. */
    public static String offline(String url) {
        return url.replace(Config.peizhiurl, "http://127.0.0.1:1");
    }

    /** A private field of a screen, for state that the screen keeps but does not show as text. */
    public static Object field(Object target, String name) throws Exception {
        java.lang.reflect.Field f = target.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(target);
    }
}
