// Stand-in for the MarqueeView library (com.xj.marqueeview, not served here): a vertical flipper
// whose rows come from an adapter (a.c); a() stops the flipping, b() starts it.
package com.xj.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

import com.xj.marqueeview.a.c;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL = 3000;
    private static final int DURATION = 500;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        animation.setDuration(DURATION);
        return animation;
    }

    /** Shows one row per item of the adapter, the first one first. */
    public void setAdapter(final c<?> adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View row = adapter.getView(this, i);
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onItemClick(position, v);
                }
            });
            addView(row);
        }
        setDisplayedChild(0);
    }

    /** Stops flipping. */
    public void a() {
        stopFlipping();
    }

    /** Starts flipping through the rows. */
    public void b() {
        startFlipping();
    }
}
