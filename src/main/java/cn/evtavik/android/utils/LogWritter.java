package cn.evtavik.android.utils;

import android.util.Log;

public class LogWritter {

    public static void LogStr(String tag, String msg) {
        Log.i(tag, msg);
    }
}
