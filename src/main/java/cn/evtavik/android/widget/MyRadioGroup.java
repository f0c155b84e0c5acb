/*
 * Makes RadioButtons nested inside layouts of a RadioGroup exclusive as well. After inflation,
 * onFinishInflate walks every ViewGroup child recursively and gives each RadioButton it finds one
 * shared listener. When such a button becomes checked, the listener calls check(id), so the
 * group's usual unchecking and change notification apply. RadioButtons that are direct children
 * are left to RadioGroup itself.
 */
package cn.evtavik.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * 可以把RadioButton放在多行（嵌套的布局）里的RadioGroup：嵌套的按钮选中时同样互斥，并通知选中监听
 */
public class MyRadioGroup extends RadioGroup {

    /**
     * Only the checked side acts. check(id) unchecks the previous button, and that event arrives
     * here with isChecked false and must be ignored to avoid a loop.
     */
    private final CompoundButton.OnCheckedChangeListener nestedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                check(buttonView.getId());
            }
        }
    };

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The walk runs once, after inflation, so buttons added later are not wired.
        // setOnCheckedChangeListener replaces any listener a nested button already had.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof ViewGroup) {
                listenNested((ViewGroup) getChildAt(i));
            }
        }
    }

    private void listenNested(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(nestedListener);
            } else if (child instanceof ViewGroup) {
                // Recurses so buttons at any depth are found, for example rows of buttons inside
                // LinearLayouts.
                listenNested((ViewGroup) child);
            }
        }
    }
}
