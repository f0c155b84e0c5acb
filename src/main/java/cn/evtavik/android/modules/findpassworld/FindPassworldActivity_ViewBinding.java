/*
 * Connects FindPassworldActivity's annotated fields and its onclick method to the views of the
 * inflated layout, and undoes that on unbind. The constructor looks up each view by id, casts it
 * to the field's type and installs click listeners that forward to target.onclick. The views that
 * got listeners are kept in fields so that unbind can detach them later. unbind works only once:
 * it nulls the target's view fields, removes the listeners, and then clears target.
 */
package cn.evtavik.android.modules.findpassworld;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class FindPassworldActivity_ViewBinding<T extends FindPassworldActivity> implements Unbinder {
  protected T target;

  /**
   * Get-code button, kept only so unbind can remove its listener.
   */
  private View view2131624314;

  /**
   * Back button (top_left), kept only so unbind can remove its listener.
   */
  private View view2131624486;

  /**
   * Save button, kept only so unbind can remove its listener.
   */
  private View view2131624317;

  @UiThread
  public FindPassworldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_findpassworld_iphone = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_iphone, "field 'activity_findpassworld_iphone'", EditText.class);
    target.activity_findpassworld_code = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_code, "field 'activity_findpassworld_code'", EditText.class);
    target.activity_findpassworld_new_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_new_passwolrd, "field 'activity_findpassworld_new_passwolrd'", EditText.class);
    target.activity_findpassworld_sure_passwolrd = Utils.findRequiredViewAsType(source, R.id.activity_findpassworld_sure_passwolrd, "field 'activity_findpassworld_sure_passwolrd'", EditText.class);
    // The get-code button needs both a field and a click handler, so it is found as a plain View
    // first, cast for the field, and then reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_findpassworld_get_code, "field 'activity_findpassworld_get_code' and method 'onclick'");
    target.activity_findpassworld_get_code = Utils.castView(view, R.id.activity_findpassworld_get_code, "field 'activity_findpassworld_get_code'", Button.class);
    view2131624314 = view;
    // ButterKnife's debouncing listener folds rapid repeat taps into one before they reach
    // onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // top_left has no field, only the handler, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_findpassworld_save, "method 'onclick'");
    view2131624317 = view;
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
    // target is nulled at the end of this method, so a second call fails here instead of working
    // on the view fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_findpassworld_iphone = null;
    target.activity_findpassworld_code = null;
    target.activity_findpassworld_new_passwolrd = null;
    target.activity_findpassworld_sure_passwolrd = null;
    target.activity_findpassworld_get_code = null;

    view2131624314.setOnClickListener(null);
    view2131624314 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;

    this.target = null;
  }
}
