/*
 * Connects CarDealerManageActivity's five view fields to its layout and sends clicks on the back
 * text and the add button to target.onclick. Every lookup is required and cast to the field's
 * declared type, so a missing id or a wrong view class fails at bind time. unbind nulls all five
 * fields, detaches both listeners and clears target, which makes any second call throw
 * IllegalStateException.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.swipemenulistview.SwipeMenuListView;

public class CarDealerManageActivity_ViewBinding<T extends CarDealerManageActivity> implements Unbinder {
  protected T target;

  /**
   * Back view, kept only so unbind can remove its listener.
   */
  private View view2131624168;

  /**
   * Add button, kept only so unbind can remove its listener.
   */
  private View view2131624172;

  @UiThread
  public CarDealerManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looked up as a plain View because the same view both fills a field and gets a listener.
    view = Utils.findRequiredView(source, R.id.tv_cardealer_manage_back, "field 'tv_cardealer_manage_back' and method 'onclick'");
    target.tv_cardealer_manage_back = Utils.castView(view, R.id.tv_cardealer_manage_back, "field 'tv_cardealer_manage_back'", TextView.class);
    view2131624168 = view;
    // Debouncing keeps a fast double tap from calling onclick twice, for example from starting
    // CarDealerSelectActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_cardealer_manage_count = Utils.findRequiredViewAsType(source, R.id.tv_cardealer_manage_count, "field 'tv_cardealer_manage_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cardealer_manage_add, "field 'bt_cardealer_manage_add' and method 'onclick'");
    target.bt_cardealer_manage_add = Utils.castView(view, R.id.bt_cardealer_manage_add, "field 'bt_cardealer_manage_add'", Button.class);
    view2131624172 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Views without click handlers are fetched and cast in one step.
    target.lv_cardealer_manage_list = Utils.findRequiredViewAsType(source, R.id.lv_cardealer_manage_list, "field 'lv_cardealer_manage_list'", SwipeMenuListView.class);
    target.rl_cardealermanage_bg = Utils.findRequiredViewAsType(source, R.id.rl_cardealermanage_bg, "field 'rl_cardealermanage_bg'", RelativeLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag, so repeated unbinding is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_cardealer_manage_back = null;
    target.tv_cardealer_manage_count = null;
    target.bt_cardealer_manage_add = null;
    target.lv_cardealer_manage_list = null;
    target.rl_cardealermanage_bg = null;

    // Listeners are removed so the views stop holding references to the destroyed activity.
    view2131624168.setOnClickListener(null);
    view2131624168 = null;
    view2131624172.setOnClickListener(null);
    view2131624172 = null;

    this.target = null;
  }
}
