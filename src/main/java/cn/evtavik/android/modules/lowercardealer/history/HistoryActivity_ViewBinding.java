/*
 * Connects HistoryActivity's ten view fields and its back-button handler to views found in a
 * layout, and reverses that on unbind. Each field is filled by a required lookup that casts to the
 * declared type and fails with the quoted description if the id is missing or the type differs.
 * Only the back button gets a listener; it is kept in view2131624486 so unbind can remove it.
 */
package cn.evtavik.android.modules.lowercardealer.history;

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

public class HistoryActivity_ViewBinding<T extends HistoryActivity> implements Unbinder {
  protected T target;

  private View view2131624486;

  @UiThread
  public HistoryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All three year lists are looked up unconditionally, so the layout must contain each of them
    // even when a year has no data.
    target.activity_history_list_2019 = Utils.findRequiredViewAsType(source, R.id.activity_history_list_2019, "field 'activity_history_list_2019'", HomeListForScallView.class);
    target.activity_history_list_2018 = Utils.findRequiredViewAsType(source, R.id.activity_history_list_2018, "field 'activity_history_list_2018'", HomeListForScallView.class);
    target.activity_history_list_2017 = Utils.findRequiredViewAsType(source, R.id.activity_history_list_2017, "field 'activity_history_list_2017'", HomeListForScallView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_history_dailyOrderCount = Utils.findRequiredViewAsType(source, R.id.activity_history_dailyOrderCount, "field 'activity_history_dailyOrderCount'", TextView.class);
    target.activity_history_2017_le = Utils.findRequiredViewAsType(source, R.id.activity_history_2017_le, "field 'activity_history_2017_le'", LinearLayout.class);
    target.activity_history_tongguoCount = Utils.findRequiredViewAsType(source, R.id.activity_history_tongguoCount, "field 'activity_history_tongguoCount'", TextView.class);
    target.activity_history_dingdanCount = Utils.findRequiredViewAsType(source, R.id.activity_history_dingdanCount, "field 'activity_history_dingdanCount'", TextView.class);
    target.activity_history_jiaocheCount = Utils.findRequiredViewAsType(source, R.id.activity_history_jiaocheCount, "field 'activity_history_jiaocheCount'", TextView.class);
    target.tv_2019 = Utils.findRequiredViewAsType(source, R.id.tv_2019, "field 'tv_2019'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
    // The debouncing listener forwards to target.onclick, which finishes the activity, and ignores
    // repeat taps that arrive before it re-enables itself.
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
    // A null target means unbind already ran; a second call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding views after unbind; any later use of
    // them sees null.
    target.activity_history_list_2019 = null;
    target.activity_history_list_2018 = null;
    target.activity_history_list_2017 = null;
    target.top_title = null;
    target.activity_history_dailyOrderCount = null;
    target.activity_history_2017_le = null;
    target.activity_history_tongguoCount = null;
    target.activity_history_dingdanCount = null;
    target.activity_history_jiaocheCount = null;
    target.tv_2019 = null;

    // The listener is removed before the reference is dropped, so the button no longer points back
    // at the target.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    this.target = null;
  }
}
