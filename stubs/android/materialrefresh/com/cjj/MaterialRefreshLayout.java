// Stand-in for the MaterialRefreshLayout library (com.cjj), which no registry here serves.
// Wraps one content view: pulling it down when it is at its top starts a refresh (header spinner,
// listener b.onRefresh), pushing it up when it is at its end starts a load-more (footer spinner,
// b.onRefreshLoadMore), if load-more is on. e() ends the refresh, f() ends the load-more.
package com.cjj;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class MaterialRefreshLayout extends FrameLayout {

    private static final int NONE = 0;
    private static final int PULL = 1;
    private static final int PUSH = 2;

    private b listener;
    private boolean loadMore;
    private boolean refreshing;
    private boolean loadingMore;
    private final ProgressBar header;
    private final ProgressBar footer;
    private final int touchSlop;
    private final int trigger;
    private float downY;
    private int mode = NONE;

    public MaterialRefreshLayout(Context context) {
        this(context, null);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        trigger = (int) (56 * getResources().getDisplayMetrics().density);
        header = spinner(context, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        footer = spinner(context, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    private ProgressBar spinner(Context context, int gravity) {
        ProgressBar bar = new ProgressBar(context);
        bar.setIndeterminate(true);
        bar.setVisibility(GONE);
        int size = (int) (40 * getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size, gravity);
        params.topMargin = params.bottomMargin = size / 4;
        bar.setLayoutParams(params);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(header);
        addView(footer);
    }

    public void setMaterialRefreshListener(b listener) {
        this.listener = listener;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** The spinners take the first of the colours. */
    public void setProgressColors(int[] colors) {
        if (colors.length > 0 && Build.VERSION.SDK_INT >= 21) {
            header.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
            footer.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
    }

    /** Ends the refresh: hides the header and lets the content back to its place. */
    public void e() {
        boolean was = refreshing;
        refreshing = false;
        header.setVisibility(GONE);
        settle();
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    /** Ends the load-more: hides the footer and lets the content back to its place. */
    public void f() {
        boolean was = loadingMore;
        loadingMore = false;
        footer.setVisibility(GONE);
        settle();
        if (was && listener != null) {
            listener.onfinish();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    private void settle() {
        View content = content();
        if (content != null) {
            content.setTranslationY(refreshing ? header.getHeight() : loadingMore ? -footer.getHeight() : 0);
        }
    }

    private int modeFor(float dy) {
        View content = content();
        if (content == null || listener == null || refreshing || loadingMore) {
            return NONE;
        }
        if (dy > touchSlop && !content.canScrollVertically(-1)) {
            return PULL;
        }
        if (dy < -touchSlop && loadMore && !content.canScrollVertically(1)) {
            return PUSH;
        }
        return NONE;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                mode = modeFor(ev.getY() - downY);
                break;
            default:
                break;
        }
        return mode != NONE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        float drag = (ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                mode = NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == NONE) {
                    mode = modeFor(ev.getY() - downY);
                }
                if (content != null && (mode == PULL && drag > 0 || mode == PUSH && drag < 0)) {
                    content.setTranslationY(Math.max(-2 * trigger, Math.min(2 * trigger, drag)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (mode == PULL && drag >= trigger) {
                    refreshing = true;
                    header.setVisibility(VISIBLE);
                    header.bringToFront();
                    listener.onRefresh(this);
                } else if (mode == PUSH && -drag >= trigger) {
                    loadingMore = true;
                    footer.setVisibility(VISIBLE);
                    footer.bringToFront();
                    listener.onRefreshLoadMore(this);
                }
                mode = NONE;
                settle();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                settle();
                return true;
            default:
                return true;
        }
    }
}
