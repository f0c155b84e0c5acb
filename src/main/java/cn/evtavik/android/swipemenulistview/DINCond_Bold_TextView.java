package cn.evtavik.android.swipemenulistview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 使用 DIN 窄体粗体（assets/fonts/DINCond_Bold.ttf）显示数字的 TextView
 */
public class DINCond_Bold_TextView extends TextView {

    private static Typeface typeface;

    public DINCond_Bold_TextView(Context context) {
        super(context);
        init(context);
    }

    public DINCond_Bold_TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DINCond_Bold_TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/DINCond_Bold.ttf");
        }
        setTypeface(typeface);
    }
}
