/*
 * Connects the views of InfoDetailActivity's layout to that activity's fields and sends clicks on
 * five of them to its onclick method. The constructor fills six fields, top_title, top_left and
 * four info text views, and attaches a DebouncingOnClickListener to top_left and four navigation
 * views; unbind reverses both. The binding needs the activity's layout already set and may be
 * unbound at most once.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class InfoDetailActivity_ViewBinding<T extends InfoDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These fields hold each view given a listener so unbind can remove it; four of them belong to
   * navigation views that have no target field.
   */
  private View view2131624486;

  private View view2131624395;

  private View view2131624394;

  private View view2131624393;

  private View view2131624396;

  /**
   * Runs on the main thread; a missing id or a view of the wrong type makes Butter Knife's Utils
   * throw IllegalStateException with the quoted description, leaving earlier assignments in place.
   */
  @UiThread
  public InfoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the activity's package-private onclick through the captured target, so the
        // listener keeps the activity reachable until unbind clears it.
        target.onclick(p0);
      }
    });
    // The four info text views are display-only: bound by type with no stored view and no
    // listener.
    target.activity_info_name = Utils.findRequiredViewAsType(source, R.id.activity_info_name, "field 'activity_info_name'", TextView.class);
    target.activity_info_idcard = Utils.findRequiredViewAsType(source, R.id.activity_info_idcard, "field 'activity_info_idcard'", TextView.class);
    target.activity_info_iphone_number = Utils.findRequiredViewAsType(source, R.id.activity_info_iphone_number, "field 'activity_info_iphone_number'", TextView.class);
    target.activity_info_bank_card = Utils.findRequiredViewAsType(source, R.id.activity_info_bank_card, "field 'activity_info_bank_card'", TextView.class);
    // Bound for clicks only; onclick tells these views apart by id and opens the matching screen.
    view = Utils.findRequiredView(source, R.id.activity_info_tianjia_jinji, "method 'onclick'");
    view2131624395 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_ziliao_shangchuan, "method 'onclick'");
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_tianjia_jiben, "method 'onclick'");
    view2131624393 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_zhenxin_baogao, "method 'onclick'");
    view2131624396 = view;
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
    // Guards against a second unbind, which would otherwise dereference the already nulled view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_info_name = null;
    target.activity_info_idcard = null;
    target.activity_info_iphone_number = null;
    target.activity_info_bank_card = null;

    // Listeners are removed before the views are dropped, so no view still points back to the
    // activity.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624395.setOnClickListener(null);
    view2131624395 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624396.setOnClickListener(null);
    view2131624396 = null;

    // Cleared last so the guard above rejects any later call.
    this.target = null;
  }
}
