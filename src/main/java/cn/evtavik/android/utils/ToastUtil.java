package cn.evtavik.android.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    private static Toast toast;

    public static void show(Context context, String msg) {
        toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    /** 收起正在显示的提示 */
    public static void close() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
