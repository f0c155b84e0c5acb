/*
 * Connects ModifycarActivity to its layout. The constructor looks up each required view in source
 * and stores it in the target's fields. It also attaches click listeners that forward to
 * target.onclick. unbind undoes this by nulling those fields and detaching the listeners. The
 * private View fields keep the clickable views so their listeners can be removed later, and a
 * non-null target marks bindings that are still live.
 */
package cn.evtavik.android.modules.orderlist.modifycarplan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class ModifycarActivity_ViewBinding<T extends ModifycarActivity> implements Unbinder {
  protected T target;

  private View view2131624486;

  private View view2131624464;

  private View view2131624465;

  private View view2131624466;

  @UiThread
  public ModifycarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted description goes into that error message.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The view is fetched as a plain View first, so one reference can be cast into the field and
    // also kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.activity_modify_car_yihao, "field 'activity_modify_car_yihao' and method 'onclick'");
    target.activity_modify_car_yihao = Utils.castView(view, R.id.activity_modify_car_yihao, "field 'activity_modify_car_yihao'", Button.class);
    view2131624464 = view;
    // The debouncing listener ignores clicks that arrive right after one it has just handled, so a
    // rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_car_sanhao, "field 'activity_modify_car_sanhao' and method 'onclick'");
    target.activity_modify_car_sanhao = Utils.castView(view, R.id.activity_modify_car_sanhao, "field 'activity_modify_car_sanhao'", Button.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_modify_car_dinghao, "field 'activity_modify_car_dinghao' and method 'onclick'");
    target.activity_modify_car_dinghao = Utils.castView(view, R.id.activity_modify_car_dinghao, "field 'activity_modify_car_dinghao'", Button.class);
    view2131624466 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_modify_car_le = Utils.findRequiredViewAsType(source, R.id.activity_modify_car_le, "field 'activity_modify_car_le'", LinearLayout.class);
    // top_left has no field in the activity, so only the view is kept, for unbinding.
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
    // target is cleared at the end of unbind, so a second call lands here and throws instead of
    // touching already-null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_modify_car_yihao = null;
    target.activity_modify_car_sanhao = null;
    target.activity_modify_car_dinghao = null;
    target.activity_modify_car_le = null;

    view2131624464.setOnClickListener(null);
    view2131624464 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131624466.setOnClickListener(null);
    view2131624466 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    // Cleared last, so every step above runs before this object starts refusing further unbind
    // calls.
    this.target = null;
  }
}
