/*
 * Binds SearchLowerCarDealerActivity's four views by id into its fields and forwards clicks on the
 * back layout and the delete icon to target.onclick. Those two views are also held here so unbind
 * can remove their listeners. The search box and tag layout get no listener here; the activity
 * sets theirs in initData. unbind clears target, then the fields, then the listeners, and throws
 * IllegalStateException if run twice.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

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

public class SearchLowerCarDealerActivity_ViewBinding<T extends SearchLowerCarDealerActivity> implements Unbinder {
  protected T target;

  /**
   * The back layout, kept only for unbind.
   */
  private View view2131624573;

  /**
   * The delete icon, kept only for unbind.
   */
  private View view2131624575;

  @UiThread
  public SearchLowerCarDealerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at once if the layout lacks the id, so the activity never gets a null
    // field after binding.
    target.fl_history_lowercardealer = Utils.findRequiredViewAsType(source, R.id.fl_history_lowercardealer, "field 'fl_history_lowercardealer'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.activty_sousuo_back, "field 'activty_sousuo_back' and method 'onclick'");
    target.activty_sousuo_back = Utils.castView(view, R.id.activty_sousuo_back, "field 'activty_sousuo_back'", RelativeLayout.class);
    view2131624573 = view;
    // The debouncing listener ignores a second click that comes before the main thread posts back
    // from the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activty_sousuo_dingdan = Utils.findRequiredViewAsType(source, R.id.activty_sousuo_dingdan, "field 'activty_sousuo_dingdan'", EditText.class);
    view = Utils.findRequiredView(source, R.id.im_lowercardealer_delect, "field 'im_lowercardealer_delect' and method 'onclick'");
    target.im_lowercardealer_delect = Utils.castView(view, R.id.im_lowercardealer_delect, "field 'im_lowercardealer_delect'", ImageView.class);
    view2131624575 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fl_history_lowercardealer = null;
    target.activty_sousuo_back = null;
    target.activty_sousuo_dingdan = null;
    target.im_lowercardealer_delect = null;

    view2131624573.setOnClickListener(null);
    view2131624573 = null;
    view2131624575.setOnClickListener(null);
    view2131624575 = null;
  }
}
