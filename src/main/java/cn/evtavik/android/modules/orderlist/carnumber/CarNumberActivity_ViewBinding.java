/*
 * Binds CarNumberActivity's views by looking each one up in the source view. The EditText goes
 * into the target's field, and the save and top_left views each get a debouncing listener that
 * calls the target's onclick. unbind tears this down and can run only once.
 */
package cn.evtavik.android.modules.orderlist.carnumber;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class CarNumberActivity_ViewBinding<T extends CarNumberActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach this view's listener.
   */
  private View view2131624104;

  private View view2131624486;

  @UiThread
  public CarNumberActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The id must exist in whichever layout the target inflated, or a required-view exception is
    // thrown.
    target.activity_add_number = Utils.findRequiredViewAsType(source, R.id.activity_add_number, "field 'activity_add_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_add_number_save, "method 'onclick'");
    view2131624104 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is null after the first unbind, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_add_number = null;

    view2131624104.setOnClickListener(null);
    view2131624104 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
