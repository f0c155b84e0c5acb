/*
 * Connects SousuoActivity's annotated fields and its click method to the views of an inflated
 * layout. The constructor looks up each view by id, casts it to the field's type and assigns it to
 * the target. For the back and delete views it also attaches a click listener that forwards to
 * target.onclick. unbind reverses this and may run only once, after which the activity's view
 * fields are null.
 */
package cn.evtavik.android.modules.suosou;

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

public class SousuoActivity_ViewBinding<T extends SousuoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the back view's listener. The delete view is held the same way in
   * the next field.
   */
  private View view2131624573;

  private View view2131624586;

  @UiThread
  public SousuoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fl_history_sousuo = Utils.findRequiredViewAsType(source, R.id.fl_history_sousuo, "field 'fl_history_sousuo'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.activty_sousuo_back, "field 'activty_sousuo_back' and method 'onclick'");
    target.activty_sousuo_back = Utils.castView(view, R.id.activty_sousuo_back, "field 'activty_sousuo_back'", RelativeLayout.class);
    view2131624573 = view;
    // A debouncing listener, so a second click that arrives before the first is handled is dropped
    // rather than running onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activty_sousuo_dingdan = Utils.findRequiredViewAsType(source, R.id.activty_sousuo_dingdan, "field 'activty_sousuo_dingdan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_sousuo_dingdan_delect, "field 'activity_sousuo_dingdan_delect' and method 'onclick'");
    target.activity_sousuo_dingdan_delect = Utils.castView(view, R.id.activity_sousuo_dingdan_delect, "field 'activity_sousuo_dingdan_delect'", ImageView.class);
    view2131624586 = view;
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
    // A second unbind finds the null target left by the first call and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fl_history_sousuo = null;
    target.activty_sousuo_back = null;
    target.activty_sousuo_dingdan = null;
    target.activity_sousuo_dingdan_delect = null;

    view2131624573.setOnClickListener(null);
    view2131624573 = null;
    view2131624586.setOnClickListener(null);
    view2131624586 = null;

    this.target = null;
  }
}
