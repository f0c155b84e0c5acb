/*
 * Attaches CreditActivity's four view fields and its onclick handler to views found under a source
 * view, and detaches them again in unbind.
 */
package cn.evtavik.android.modules.user.mvp.credit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.GridViewHomeListForScallView;

public class CreditActivity_ViewBinding<T extends CreditActivity> implements Unbinder {
    protected T target;

    /**
     * The two clickable views are kept here only so that unbind can remove their listeners.
     */
    private View view2131624486;
    private View view2131624592;

    @UiThread
    public CreditActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup names the field in its message, so a missing or mistyped view fails with a
        // readable error.
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        view2131624486 = view;
        // Both buttons route to the same onclick, which tells them apart by view id. The
        // debouncing listener drops a tap that arrives right after another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
        target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
        view2131624592 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        target.activity_credit_item_list = Utils.findRequiredViewAsType(source, R.id.activity_credit_item_list, "field 'activity_credit_item_list'", GridViewHomeListForScallView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.top_title = null;
        target.top_left = null;
        target.top_title_right = null;
        target.activity_credit_item_list = null;

        // Clearing the listeners drops the anonymous listeners' references to the activity, so
        // these views no longer hold it.
        view2131624486.setOnClickListener(null);
        view2131624486 = null;
        view2131624592.setOnClickListener(null);
        view2131624592 = null;

        this.target = null;
    }
}
