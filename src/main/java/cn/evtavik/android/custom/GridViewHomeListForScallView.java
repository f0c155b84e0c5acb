/*
 * A GridView that measures itself tall enough to show every item at once, so an enclosing scroll
 * container does all the scrolling.
 */
package cn.evtavik.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在ScrollView中完整展开的GridView
 *
 */
public class GridViewHomeListForScallView extends GridView {

    public GridViewHomeListForScallView(Context context) {
        super(context);
    }

    public GridViewHomeListForScallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public GridViewHomeListForScallView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // MeasureSpec keeps the size in the low 30 bits and the mode in the top two.
        // Integer.MAX_VALUE shifted right by 3 is 268435455, which fits those 30 bits, and AT_MOST
        // with that bound lets the height grow to the full content. The width spec passes through
        // unchanged.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
