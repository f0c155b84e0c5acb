/*
 * Binds the edit-employee screen's views to fields on the target activity and routes clicks on
 * four of them to its onclick method, then undoes all of it in unbind. The constructor looks up
 * each view under the given source view by resource id and casts it to the field's declared type.
 * For each clickable view it also keeps the view in a private field so unbind can later detach the
 * listener. unbind works once after construction; a second call throws because target has already
 * been cleared.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class EditEmployeeActivity_ViewBinding<T extends EditEmployeeActivity> implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, which also marks the bindings
   * as already cleared.
   */
  protected T target;

  /**
   * This field and the next three keep the four clickable views only so unbind can remove their
   * click listeners.
   */
  private View view2131624289;

  private View view2131624291;

  private View view2131624296;

  private View view2131624297;

  @UiThread
  public EditEmployeeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id makes this lookup fail with an exception whose message names this field and the
    // onclick method, so the field is never left null.
    view = Utils.findRequiredView(source, R.id.activity_edit_employee_top_left, "field 'activity_edit_employee_top_left' and method 'onclick'");
    target.activity_edit_employee_top_left = Utils.castView(view, R.id.activity_edit_employee_top_left, "field 'activity_edit_employee_top_left'", TextView.class);
    view2131624289 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap reaches
    // onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the one shared onclick can tell the four views apart by
        // id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_edit_employee_top_title_right, "field 'activity_edit_employee_top_title_right' and method 'onclick'");
    target.activity_edit_employee_top_title_right = Utils.castView(view, R.id.activity_edit_employee_top_title_right, "field 'activity_edit_employee_top_title_right'", TextView.class);
    view2131624291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These five views only get fields and no click handling, so they are not kept for unbind.
    target.activity_edit_employee_top_title = Utils.findRequiredViewAsType(source, R.id.activity_edit_employee_top_title, "field 'activity_edit_employee_top_title'", TextView.class);
    target.activity_edit_employee_name = Utils.findRequiredViewAsType(source, R.id.activity_edit_employee_name, "field 'activity_edit_employee_name'", EditText.class);
    target.activity_edit_employee_iphone = Utils.findRequiredViewAsType(source, R.id.activity_edit_employee_iphone, "field 'activity_edit_employee_iphone'", EditText.class);
    target.activity_edit_employee_bumen = Utils.findRequiredViewAsType(source, R.id.activity_edit_employee_bumen, "field 'activity_edit_employee_bumen'", EditText.class);
    target.activity_edit_employee_zhiwei = Utils.findRequiredViewAsType(source, R.id.activity_edit_employee_zhiwei, "field 'activity_edit_employee_zhiwei'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_edit_employee_isshow, "field 'activity_edit_employee_isshow' and method 'onclick'");
    target.activity_edit_employee_isshow = Utils.castView(view, R.id.activity_edit_employee_isshow, "field 'activity_edit_employee_isshow'", ImageView.class);
    view2131624296 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_edit_employee_cardealermanage, "field 'rl_edit_employee_cardealermanage' and method 'onclick'");
    target.rl_edit_employee_cardealermanage = Utils.castView(view, R.id.rl_edit_employee_cardealermanage, "field 'rl_edit_employee_cardealermanage'", RelativeLayout.class);
    view2131624297 = view;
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
    // A repeat call to unbind fails here, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.activity_edit_employee_top_left = null;
    target.activity_edit_employee_top_title_right = null;
    target.activity_edit_employee_top_title = null;
    target.activity_edit_employee_name = null;
    target.activity_edit_employee_iphone = null;
    target.activity_edit_employee_bumen = null;
    target.activity_edit_employee_zhiwei = null;
    target.activity_edit_employee_isshow = null;
    target.rl_edit_employee_cardealermanage = null;

    // Each listener is removed before its view reference is dropped, so the views stop holding the
    // anonymous listeners that capture target.
    view2131624289.setOnClickListener(null);
    view2131624289 = null;
    view2131624291.setOnClickListener(null);
    view2131624291 = null;
    view2131624296.setOnClickListener(null);
    view2131624296 = null;
    view2131624297.setOnClickListener(null);
    view2131624297 = null;

    this.target = null;
  }
}
