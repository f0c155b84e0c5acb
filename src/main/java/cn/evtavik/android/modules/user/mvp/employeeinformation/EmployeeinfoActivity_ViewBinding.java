/*
 * Connects the employee list screen's views to EmployeeinfoActivity's fields and sends clicks on
 * the back, add and two tab views to its onclick method. Each lookup uses the source view and a
 * resource id and casts the result to the field's type. The four clickable views are also kept
 * here so unbind can detach their listeners. unbind nulls every field set here, then the kept
 * views, then target, and throws if it is called again.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class EmployeeinfoActivity_ViewBinding<T extends EmployeeinfoActivity> implements Unbinder {
  /**
   * Activity being bound; cleared by unbind, which uses null to detect a repeated call.
   */
  protected T target;

  /**
   * This field and the next three hold the clickable views only for listener removal in unbind.
   */
  private View view2131624486;

  private View view2131624592;

  private View view2131624305;

  private View view2131624302;

  @UiThread
  public EmployeeinfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups: a missing id or a wrong view type stops binding with an exception naming
    // the field, so no field is left null.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    // Debounced, so a rapid second tap is dropped before reaching onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same onclick with the clicked view, which switches on its id.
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
    target.tv_accountmanagement_normal = Utils.findRequiredViewAsType(source, R.id.tv_accountmanagement_normal, "field 'tv_accountmanagement_normal'", TextView.class);
    target.im_accountmanagement_normal = Utils.findRequiredViewAsType(source, R.id.im_accountmanagement_normal, "field 'im_accountmanagement_normal'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_accountmanagement_no, "field 'rl_accountmanagement_no' and method 'onclick'");
    target.rl_accountmanagement_no = Utils.castView(view, R.id.rl_accountmanagement_no, "field 'rl_accountmanagement_no'", RelativeLayout.class);
    view2131624305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_accountManagement_no = Utils.findRequiredViewAsType(source, R.id.tv_accountManagement_no, "field 'tv_accountManagement_no'", TextView.class);
    target.im_accountManagement_no = Utils.findRequiredViewAsType(source, R.id.im_accountManagement_no, "field 'im_accountManagement_no'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_accountmanagement_normal, "field 'rl_accountmanagement_normal' and method 'onclick'");
    target.rl_accountmanagement_normal = Utils.castView(view, R.id.rl_accountmanagement_normal, "field 'rl_accountmanagement_normal'", RelativeLayout.class);
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The ListView gets only a field here; the activity sets its item click handling when data
    // arrives.
    target.lv_Employeeinfo = Utils.findRequiredViewAsType(source, R.id.lv_Employeeinfo, "field 'lv_Employeeinfo'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind from running against an already-cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.top_title = null;
    target.top_left = null;
    target.top_title_right = null;
    target.tv_accountmanagement_normal = null;
    target.im_accountmanagement_normal = null;
    target.rl_accountmanagement_no = null;
    target.tv_accountManagement_no = null;
    target.im_accountManagement_no = null;
    target.rl_accountmanagement_normal = null;
    target.lv_Employeeinfo = null;

    // Listeners are cleared before the references go, so the views no longer hold closures over
    // target.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;

    this.target = null;
  }
}
