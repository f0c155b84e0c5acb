package cn.evtavik.android.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** 网页加载进度条：setNormalProgress 直接显示进度，setCurProgress 在给定时长内走完剩下的进度后回调 */
public class WebProgressBarView extends View {

    public interface EventEndListener {
        void onEndEvent();
    }

    private final Paint paint = new Paint();
    private float progress;
    private ValueAnimator animator;

    public WebProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(255, 143, 0));
    }

    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCurProgress(int duration, final EventEndListener listener) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(progress, 100);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (listener != null) {
                    listener.onEndEvent();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100, getHeight(), paint);
    }
}
