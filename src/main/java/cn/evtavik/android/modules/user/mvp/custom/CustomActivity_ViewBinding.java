/*
 * Connects CustomActivity's fields and clicks to its layout. The constructor finds top_title and
 * top_left in the source view and sends clicks on top_left and activity_custom_lianxikefu to
 * target.onclick through debouncing listeners. unbind undoes this by nulling the fields, detaching
 * both listeners and clearing target, so it may be called only once per binding.
 */
package cn.evtavik.android.modules.user.mvp.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class CustomActivity_ViewBinding<T extends CustomActivity> implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses it as the already-unbound check.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from top_left.
   */
  private View view2131624486;

  /**
   * Kept only so unbind can detach the click listener from activity_custom_lianxikefu.
   */
  private View view2131624280;

  @UiThread
  public CustomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // Fetched as a plain View first, because the same view is both cast into a field and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so onclick is not entered twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_custom_lianxikefu, "method 'onclick'");
    view2131624280 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a second call, because target was set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;

    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624280.setOnClickListener(null);
    view2131624280 = null;

    this.target = null;
  }
}
