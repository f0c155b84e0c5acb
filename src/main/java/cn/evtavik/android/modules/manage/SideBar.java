/*
 * Draws the 26 letters A to Z in equal-height rows down the view and turns touches into letter
 * changes. onTouchEvent maps the touch Y to a row and stores it in touched. It calls the ISideBar
 * listener only when that row changes, and onDraw reads touched to colour that letter differently.
 * Lifting or cancelling the touch resets touched to -1, clears the background and calls
 * onTouchUpInVisibility.
 */
package cn.evtavik.android.modules.manage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母导航栏：竖排 A-Z，按下或滑过某个字母时通知 ISideBar，抬起时通知其隐藏提示
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private ISideBar listener;
    /**
     * Index of the highlighted letter, or -1 while no finger is down; onDraw compares each row
     * index against it.
     */
    private int touched = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        // The text size is 11sp, converted to pixels for the device's display density.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    /**
     * Null is allowed; each callback is skipped while no listener is set.
     */
    public void setListener(ISideBar listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each letter gets an equal share of the height, e.g. a 520px view gives 20px per cell.
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == touched ? Color.parseColor("#0370E7") : Color.parseColor("#666666"));
            // The glyph is centred in its cell. Ascent is negative, so subtracting half of ascent
            // plus descent lowers the baseline until the glyph's vertical middle sits on the cell
            // centre.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch position picks the row, e.g. y=300 on a 520px view gives 300/520*26 = 15.0,
        // which is row 15, "P". While dragging, y can fall outside the view, so the next line
        // clamps the row to 0..25.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        index = Math.max(0, Math.min(LETTERS.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touched = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (listener != null) {
                    listener.onTouchUpInVisibility();
                }
                break;
            default:
                setBackgroundColor(0x22000000);
                // Reporting only on a change keeps a drag within one letter from repeating the
                // callback.
                if (index != touched) {
                    touched = index;
                    if (listener != null) {
                        listener.onTouchLetterChanged(LETTERS[index]);
                    }
                }
                break;
        }
        invalidate();
        // Returning true keeps this view receiving the move and up events of the same gesture.
        return true;
    }
}
