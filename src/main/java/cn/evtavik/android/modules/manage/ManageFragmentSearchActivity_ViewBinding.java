/*
 * Binds ManageFragmentSearchActivity's annotated fields to views found in source, and routes
 * clicks on the back and clear views to its onclick method. Each lookup throws an exception naming
 * the field when the view is missing or has the wrong type. unbind may run only once; afterwards
 * the fields are null and both click listeners are removed.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

import com.zhy.view.flowlayout.TagFlowLayout;

public class ManageFragmentSearchActivity_ViewBinding<T extends ManageFragmentSearchActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back view's click listener.
   */
  private View view2131624450;

  /**
   * Held only so unbind can detach the clear view's click listener.
   */
  private View view2131624452;

  @UiThread
  public ManageFragmentSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fl_history_manage_search = Utils.findRequiredViewAsType(source, R.id.fl_history_manage_search, "field 'fl_history_manage_search'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.activty_manage_search_back, "field 'activty_manage_search_back' and method 'onclick'");
    target.activty_manage_search_back = Utils.castView(view, R.id.activty_manage_search_back, "field 'activty_manage_search_back'", RelativeLayout.class);
    view2131624450 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activty_manage_search_dingdan = Utils.findRequiredViewAsType(source, R.id.activty_manage_search_dingdan, "field 'activty_manage_search_dingdan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_manage_search_delect, "field 'activity_manage_search_delect' and method 'onclick'");
    target.activity_manage_search_delect = Utils.castView(view, R.id.activity_manage_search_delect, "field 'activity_manage_search_delect'", ImageView.class);
    view2131624452 = view;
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
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_history_manage_search = null;
    target.activty_manage_search_back = null;
    target.activty_manage_search_dingdan = null;
    target.activity_manage_search_delect = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // activity through them.
    view2131624450.setOnClickListener(null);
    view2131624450 = null;
    view2131624452.setOnClickListener(null);
    view2131624452 = null;

    this.target = null;
  }
}
