/*
 * Connects CarDealerStaffManageActivity's annotated view fields to the views inside a source view,
 * and routes back-button clicks to the activity's onclick. The constructor looks up each view by
 * id; a missing view makes the lookup fail, and its message names the field involved. The back
 * view is also kept so unbind can detach its listener. unbind nulls every bound field and the
 * stored target, so it can run once only: a second call finds target null and throws.
 */
package cn.evtavik.android.modules.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class CarDealerStaffManageActivity_ViewBinding<T extends CarDealerStaffManageActivity> implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener it installs.
   */
  private View backView;

  @UiThread
  public CarDealerStaffManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cardealer_staff_manage_back, "field 'tv_cardealer_staff_manage_back' and method 'onclick'");
    target.tv_cardealer_staff_manage_back = Utils.castView(view, R.id.tv_cardealer_staff_manage_back, "field 'tv_cardealer_staff_manage_back'", TextView.class);
    backView = view;
    // The debouncing listener drops rapid repeat clicks, and doClick forwards each accepted click
    // to the activity's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_cardealer_staff_manage_count = Utils.findRequiredViewAsType(source, R.id.tv_cardealer_staff_manage_count, "field 'tv_cardealer_staff_manage_count'", TextView.class);
    target.et_cardealer_staff_manage_serach = Utils.findRequiredViewAsType(source, R.id.et_cardealer_staff_manage_serach, "field 'et_cardealer_staff_manage_serach'", EditText.class);
    target.lv_cardealer_staff_manage = Utils.findRequiredViewAsType(source, R.id.lv_cardealer_staff_manage, "field 'lv_cardealer_staff_manage'", ListView.class);
    target.rl_cardealerstaffmanage_bg = Utils.findRequiredViewAsType(source, R.id.rl_cardealerstaffmanage_bg, "field 'rl_cardealerstaffmanage_bg'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the fields were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cardealer_staff_manage_back = null;
    target.tv_cardealer_staff_manage_count = null;
    target.et_cardealer_staff_manage_serach = null;
    target.lv_cardealer_staff_manage = null;
    target.rl_cardealerstaffmanage_bg = null;

    backView.setOnClickListener(null);
    backView = null;

    this.target = null;
  }
}
