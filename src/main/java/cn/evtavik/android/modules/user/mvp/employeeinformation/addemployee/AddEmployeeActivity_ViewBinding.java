/*
 * Wires AddEmployeeActivity's layout to its fields: the constructor looks up each view by id,
 * casts it into the matching field of the target, and attaches click listeners on the back and
 * save views that forward to target.onclick. The two clickable views are also kept in this
 * object's own fields so unbind can detach their listeners. unbind clears the target first, then
 * every bound field, then the listeners; a second call throws IllegalStateException because target
 * is already null.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class AddEmployeeActivity_ViewBinding<T extends AddEmployeeActivity> implements Unbinder {
  protected T target;

  /**
   * The save view, kept only so unbind can remove its listener.
   */
  private View view2131624592;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  private View view2131624486;

  @UiThread
  public AddEmployeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // A required lookup: if the layout has no view with this id, binding fails at once instead of
    // leaving the field null.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread posts back from the
    // first one, so a quick double tap on save is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    view2131624592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_add_employee_name = Utils.findRequiredViewAsType(source, R.id.activity_add_employee_name, "field 'activity_add_employee_name'", EditText.class);
    target.activity_add_employee_iphone = Utils.findRequiredViewAsType(source, R.id.activity_add_employee_iphone, "field 'activity_add_employee_iphone'", EditText.class);
    target.activity_add_employee_bumen = Utils.findRequiredViewAsType(source, R.id.activity_add_employee_bumen, "field 'activity_add_employee_bumen'", EditText.class);
    target.activity_add_employee_zhiwei = Utils.findRequiredViewAsType(source, R.id.activity_add_employee_zhiwei, "field 'activity_add_employee_zhiwei'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes a repeated unbind fail here instead of touching an
    // activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_title = null;
    target.top_left = null;
    target.top_title_right = null;
    target.activity_add_employee_name = null;
    target.activity_add_employee_iphone = null;
    target.activity_add_employee_bumen = null;
    target.activity_add_employee_zhiwei = null;

    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;
  }
}
