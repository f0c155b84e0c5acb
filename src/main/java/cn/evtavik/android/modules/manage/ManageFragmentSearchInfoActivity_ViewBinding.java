/*
 * Binds ManageFragmentSearchInfoActivity's annotated fields to views found in source. Clicks on
 * the back view and the term field go to its onclick method, while ll_searchinfo_null and
 * lv_searchinfo are bound as fields only. A missing or wrongly typed view throws an exception
 * naming the field. unbind clears the fields and the two listeners and may run only once.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.widget.ListViewForScrollView;

public class ManageFragmentSearchInfoActivity_ViewBinding<T extends ManageFragmentSearchInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the back view's click listener.
   */
  private View view2131624454;

  /**
   * Held only so unbind can detach the term field's click listener.
   */
  private View view2131624456;

  @UiThread
  public ManageFragmentSearchInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activty_searchinfo_back, "field 'activty_searchinfo_back' and method 'onclick'");
    target.activty_searchinfo_back = Utils.castView(view, R.id.activty_searchinfo_back, "field 'activty_searchinfo_back'", RelativeLayout.class);
    view2131624454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_searchinfo_null = Utils.findRequiredViewAsType(source, R.id.ll_searchinfo_null, "field 'll_searchinfo_null'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activty_searchinfo_dingdan, "field 'activty_searchinfo_dingdan' and method 'onclick'");
    target.activty_searchinfo_dingdan = Utils.castView(view, R.id.activty_searchinfo_dingdan, "field 'activty_searchinfo_dingdan'", EditText.class);
    view2131624456 = view;
    // The debouncing listener lets a fast double tap on the term field start only one search
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.lv_searchinfo = Utils.findRequiredViewAsType(source, R.id.lv_searchinfo, "field 'lv_searchinfo'", ListViewForScrollView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activty_searchinfo_back = null;
    target.ll_searchinfo_null = null;
    target.activty_searchinfo_dingdan = null;
    target.lv_searchinfo = null;

    view2131624454.setOnClickListener(null);
    view2131624454 = null;
    view2131624456.setOnClickListener(null);
    view2131624456 = null;

    this.target = null;
  }
}
