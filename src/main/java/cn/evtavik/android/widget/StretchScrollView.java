/*
 * Adds a stretch to a ScrollView. When the content sits at the top or bottom and the finger keeps
 * dragging, the first child is laid out shifted by half the finger's movement. On release it is
 * put back and animated home. onFinishInflate captures that child, onTouchEvent tracks lastY and
 * the dragging flag, and atEdge decides whether a move shifts the child. normal keeps the child's
 * bounds from the start of a stretch. Every event still goes on to the normal ScrollView handling.
 */
package cn.evtavik.android.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

/**
 * 可拉伸的ScrollView：滑到顶部或底部后继续拖动，内容随手指移开一半的距离，松手后弹回原位
 */
public class StretchScrollView extends ScrollView {

    private View inner;
    private float lastY;
    private boolean dragging;
    private final Rect normal = new Rect();

    public StretchScrollView(Context context) {
        super(context);
    }

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StretchScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            inner = getChildAt(0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (inner != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float y = ev.getY();
                    // The cast applies before the division, and the result truncates toward zero.
                    // Example: lastY 300 and y 340 (finger down 40 px) give delta -20, so the
                    // child moves down 20.
                    int delta = (int) (lastY - y) / 2;
                    lastY = y;
                    if (atEdge()) {
                        if (!dragging) {
                            // Bounds are saved only on the first edge move of a stretch, so
                            // release restores the unshifted position rather than an intermediate
                            // one.
                            normal.set(inner.getLeft(), inner.getTop(), inner.getRight(), inner.getBottom());
                            dragging = true;
                        }
                        inner.layout(inner.getLeft(), inner.getTop() - delta, inner.getRight(), inner.getBottom() - delta);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        // The animation runs from the current offset to 0. The layout below snaps
                        // the child back, so the animation only draws it sliding home.
                        TranslateAnimation back = new TranslateAnimation(0, 0, inner.getTop() - normal.top, 0);
                        back.setDuration(200);
                        inner.startAnimation(back);
                        inner.layout(normal.left, normal.top, normal.right, normal.bottom);
                        dragging = false;
                    }
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    private boolean atEdge() {
        int offset = inner.getMeasuredHeight() - getHeight();
        int scrollY = getScrollY();
        // offset is how far the content can scroll. A child shorter than the view gives a negative
        // offset, so every position counts as an edge.
        return scrollY == 0 || scrollY >= offset;
    }
}
