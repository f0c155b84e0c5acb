/*
 * Wires CarDealerSelectActivity's annotated fields to views in its layout and routes clicks on the
 * back and save views to the activity's onclick. The constructor looks up and casts each required
 * view, and it keeps the two clickable views so unbind can detach their listeners. unbind clears
 * every field on the target and then the target itself, so it can run only once.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class CarDealerSelectActivity_ViewBinding<T extends CarDealerSelectActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view so unbind can remove its click listener.
   */
  private View view2131624173;

  /**
   * Holds the save view for the same reason.
   */
  private View view2131624178;

  @UiThread
  public CarDealerSelectActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the layout lacks this
    // id, so a renamed id breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_cardealer_select_back, "field 'tv_cardealer_select_back' and method 'onclick'");
    target.tv_cardealer_select_back = Utils.castView(view, R.id.tv_cardealer_select_back, "field 'tv_cardealer_select_back'", TextView.class);
    view2131624173 = view;
    // A debouncing listener filters rapid repeat taps before forwarding the click to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_cardealer_select_save, "field 'bt_cardealer_select_save' and method 'onclick'");
    target.bt_cardealer_select_save = Utils.castView(view, R.id.bt_cardealer_select_save, "field 'bt_cardealer_select_save'", Button.class);
    view2131624178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without click handlers are looked up and cast in one call and are not kept here.
    target.tv_cardealer_select_search = Utils.findRequiredViewAsType(source, R.id.tv_cardealer_select_search, "field 'tv_cardealer_select_search'", EditText.class);
    target.lv_cardealer_select_list = Utils.findRequiredViewAsType(source, R.id.lv_cardealer_select_list, "field 'lv_cardealer_select_list'", ListView.class);
    target.rl_cardealerselect_bg = Utils.findRequiredViewAsType(source, R.id.rl_cardealerselect_bg, "field 'rl_cardealerselect_bg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cardealer_select_back = null;
    target.bt_cardealer_select_save = null;
    target.tv_cardealer_select_search = null;
    target.lv_cardealer_select_list = null;
    target.rl_cardealerselect_bg = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    view2131624173.setOnClickListener(null);
    view2131624173 = null;
    view2131624178.setOnClickListener(null);
    view2131624178 = null;

    this.target = null;
  }
}
