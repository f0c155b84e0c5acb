/*
 * Connects HandcarActivity's views and back-button click when constructed, and releases them on
 * unbind. The constructor looks up three views by id and stores them in the target's fields. It
 * then gives top_left a debouncing listener that calls target.onclick. unbind clears those fields,
 * removes the listener and drops the target, so a second call throws.
 */
package cn.evtavik.android.modules.orderlist.handcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.GridViewHomeListForScallView;

@SuppressWarnings("unchecked")
public class HandcarActivity_ViewBinding<T extends HandcarActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131624486;

  @UiThread
  public HandcarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so the layout must contain all three views.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_hand_car_iphone_item_list = Utils.findRequiredViewAsType(source, R.id.activity_hand_car_iphone_item_list, "field 'activity_hand_car_iphone_item_list'", GridViewHomeListForScallView.class);
    target.activity_hand_car_datetime = Utils.findRequiredViewAsType(source, R.id.activity_hand_car_datetime, "field 'activity_hand_car_datetime'", TextView.class);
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
    // Guards against unbinding twice, since target is nulled at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_hand_car_iphone_item_list = null;
    target.activity_hand_car_datetime = null;

    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
