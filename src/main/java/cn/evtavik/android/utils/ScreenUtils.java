package cn.evtavik.android.utils;

import android.content.Context;

/** 屏幕尺寸换算 */
public class ScreenUtils {

    /** dp 换算成像素 */
    public static int dp2px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
