/*
 * Binds the order fragment's views and click handlers to the target when constructed, and undoes
 * this in unbind. The constructor looks up six views in the source view and stores them in the
 * target's fields. Four of them get a click listener that forwards every click to target.onclick,
 * so one fragment method handles all four and tells them apart by the clicked view. Those four
 * views are also kept in private fields so that unbind, called once after construction, can detach
 * their listeners.
 */
package cn.evtavik.android.modules.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;

public class OrderFragment_ViewBinding<T extends OrderFragment> implements Unbinder {
  /**
   * Set to null by unbind, and a null value here marks the bindings as already cleared.
   */
  protected T target;

  private View view2131624780;

  private View view2131624779;

  private View view2131624778;

  private View view2131624174;

  @UiThread
  public OrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description is ButterKnife's wording for the error raised when the id is absent
    // from the layout or the view is not of the given class.
    target.frament_order_refresh = Utils.findRequiredViewAsType(source, R.id.frament_order_refresh, "field 'frament_order_refresh'", MaterialRefreshLayout.class);
    target.fragment_order_list = Utils.findRequiredViewAsType(source, R.id.fragment_order_list, "field 'fragment_order_list'", ListViewForScrollView.class);
    // Found as a plain View first so the same reference can be cast for the field, kept for unbind
    // and given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_order_jujue, "field 'fragment_order_jujue' and method 'onclick'");
    target.fragment_order_jujue = Utils.castView(view, R.id.fragment_order_jujue, "field 'fragment_order_jujue'", TextView.class);
    view2131624780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_order_ok, "field 'fragment_order_ok' and method 'onclick'");
    target.fragment_order_ok = Utils.castView(view, R.id.fragment_order_ok, "field 'fragment_order_ok'", TextView.class);
    view2131624779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_order_add, "field 'fragment_order_add' and method 'onclick'");
    target.fragment_order_add = Utils.castView(view, R.id.fragment_order_add, "field 'fragment_order_add'", TextView.class);
    view2131624778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_search, "field 'rl_order_search' and method 'onclick'");
    target.rl_order_search = Utils.castView(view, R.id.rl_order_search, "field 'rl_order_search'", LinearLayout.class);
    view2131624174 = view;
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
    // A second unbind call fails here rather than dereferencing the view fields already nulled
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frament_order_refresh = null;
    target.fragment_order_list = null;
    target.fragment_order_jujue = null;
    target.fragment_order_ok = null;
    target.fragment_order_add = null;
    target.rl_order_search = null;

    // Listeners are removed before the references are dropped, since each anonymous listener holds
    // the target and would otherwise keep the fragment reachable from the view.
    view2131624780.setOnClickListener(null);
    view2131624780 = null;
    view2131624779.setOnClickListener(null);
    view2131624779 = null;
    view2131624778.setOnClickListener(null);
    view2131624778 = null;
    view2131624174.setOnClickListener(null);
    view2131624174 = null;

    this.target = null;
  }
}
