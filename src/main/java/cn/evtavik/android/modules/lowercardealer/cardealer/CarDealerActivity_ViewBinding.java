/*
 * Connects CarDealerActivity's fields and click handler to views in a layout and undoes that on
 * unbind. The constructor looks up each required view by id, casts it and assigns it to the
 * target, then routes clicks on the search row and the back button to target.onclick. The two
 * clicked views are kept in fields so unbind can detach their listeners; unbind then nulls
 * everything, and a second call throws.
 */
package cn.evtavik.android.modules.lowercardealer.cardealer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;

public class CarDealerActivity_ViewBinding<T extends CarDealerActivity> implements Unbinder {
  protected T target;

  private View view2131624161;

  private View view2131624486;

  @UiThread
  public CarDealerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_car_dealer_list = Utils.findRequiredViewAsType(source, R.id.activity_car_dealer_list, "field 'activity_car_dealer_list'", HomeListForScallView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The search row is both a bound field and a click source, so it is found once and then cast;
    // the description string names both uses in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_car_dealer_search, "field 'll_car_dealer_search' and method 'onclick'");
    target.ll_car_dealer_search = Utils.castView(view, R.id.ll_car_dealer_search, "field 'll_car_dealer_search'", LinearLayout.class);
    view2131624161 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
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

    target.activity_car_dealer_list = null;
    target.top_title = null;
    target.ll_car_dealer_search = null;

    view2131624161.setOnClickListener(null);
    view2131624161 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
