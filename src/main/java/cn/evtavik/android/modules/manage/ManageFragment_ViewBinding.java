/*
 * Connects a ManageFragment to the views of its layout. The constructor looks up each required
 * view by resource id, casts it to the field's type and stores it on the fragment. Four of those
 * views also get a debounced click listener that forwards every click to the fragment's onclick,
 * and they are kept in private fields so their listeners can be removed later. unbind reverses all
 * of this by nulling every fragment field, clearing the four listeners and dropping the target. It
 * may run only once after construction, because a second call throws.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;

/**
 * Generic over T so one binding serves ManageFragment and its subclasses. The fields are assigned
 * directly on target, so the fragment must expose them to this package rather than keep them
 * private.
 */
public class ManageFragment_ViewBinding<T extends ManageFragment> implements Unbinder {
  /**
   * Stays set until unbind. Being null afterwards is how unbind recognises a repeated call.
   */
  protected T target;

  /**
   * The four clickable views are retained here only so unbind can clear their listeners after it
   * has already nulled the fragment's own references to them.
   */
  private View view2131624726;

  private View view2131624729;

  private View view2131624725;

  private View view2131624744;

  /**
   * Each findRequired lookup throws if the view is missing from source or has the wrong type, and
   * the description string names the field in that error. A layout change that drops one of these
   * ids therefore fails at binding time instead of leaving a null field to fail later.
   */
  @UiThread
  public ManageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the views that need both a field and a listener: those are found first and cast
    // afterwards, so the same reference can be stored and given a listener.
    View view;
    target.frament_manage_refresh = Utils.findRequiredViewAsType(source, R.id.frament_manage_refresh, "field 'frament_manage_refresh'", MaterialRefreshLayout.class);
    // The description also names onclick, so a missing view's error reports both uses of it.
    view = Utils.findRequiredView(source, R.id.rl_fregment_manage_weijinjian, "field 'rl_fregment_manage_weijinjian' and method 'onclick'");
    target.rl_fregment_manage_weijinjian = Utils.castView(view, R.id.rl_fregment_manage_weijinjian, "field 'rl_fregment_manage_weijinjian'", RelativeLayout.class);
    view2131624726 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier one is still being
    // handled, so rapid taps call onclick once. The clicked view is passed on, and it is the only
    // way onclick can tell the four sources apart, since they share one entry point.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_fregment_manage_weijinjian = Utils.findRequiredViewAsType(source, R.id.tv_fregment_manage_weijinjian, "field 'tv_fregment_manage_weijinjian'", TextView.class);
    target.im_fregment_manage_weijinjian = Utils.findRequiredViewAsType(source, R.id.im_fregment_manage_weijinjian, "field 'im_fregment_manage_weijinjian'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_fregment_manage_all, "field 'rl_fregment_manage_all' and method 'onclick'");
    target.rl_fregment_manage_all = Utils.castView(view, R.id.rl_fregment_manage_all, "field 'rl_fregment_manage_all'", RelativeLayout.class);
    view2131624729 = view;
    // Same forwarding as the first clickable row; it goes to the same onclick method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_fregment_manage_all = Utils.findRequiredViewAsType(source, R.id.tv_fregment_manage_all, "field 'tv_fregment_manage_all'", TextView.class);
    target.tv_manageframent_count = Utils.findRequiredViewAsType(source, R.id.tv_manageframent_count, "field 'tv_manageframent_count'", TextView.class);
    target.im_fregment_manage_all = Utils.findRequiredViewAsType(source, R.id.im_fregment_manage_all, "field 'im_fregment_manage_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_fregment_manage_search, "field 'iv_fregment_manage_search' and method 'onclick'");
    target.iv_fregment_manage_search = Utils.castView(view, R.id.iv_fregment_manage_search, "field 'iv_fregment_manage_search'", ImageView.class);
    view2131624725 = view;
    // The search icon uses the same debounced forwarding.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.lv_fragment_manage = Utils.findRequiredViewAsType(source, R.id.lv_fragment_manage, "field 'lv_fragment_manage'", ListViewForScrollView.class);
    // The radio group and its buttons are bound as fields only. No listener is attached here, so
    // any checked-change handling has to be registered by the fragment itself.
    target.rg_managefragment = Utils.findRequiredViewAsType(source, R.id.rg_managefragment, "field 'rg_managefragment'", RadioGroup.class);
    target.rb_managefragment_all = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_all, "field 'rb_managefragment_all'", RadioButton.class);
    target.rb_managefragment_h = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_h, "field 'rb_managefragment_h'", RadioButton.class);
    target.rb_managefragment_a = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_a, "field 'rb_managefragment_a'", RadioButton.class);
    target.rb_managefragment_b = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_b, "field 'rb_managefragment_b'", RadioButton.class);
    target.rb_managefragment_b_all = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_b_all, "field 'rb_managefragment_b_all'", RadioButton.class);
    target.rb_managefragment_jinjian = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_jinjian, "field 'rb_managefragment_jinjian'", RadioButton.class);
    target.rb_managefragment_c = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_c, "field 'rb_managefragment_c'", RadioButton.class);
    target.rb_managefragment_zhanwei = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_zhanwei, "field 'rb_managefragment_zhanwei'", RadioButton.class);
    target.rb_managefragment_zhanbai = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_zhanbai, "field 'rb_managefragment_zhanbai'", RadioButton.class);
    target.rb_managefragment_chengjiao = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_chengjiao, "field 'rb_managefragment_chengjiao'", RadioButton.class);
    target.rb_managefragment_weizhi = Utils.findRequiredViewAsType(source, R.id.rb_managefragment_weizhi, "field 'rb_managefragment_weizhi'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.ll_framentmanage_timeselcet, "field 'll_framentmanage_timeselcet' and method 'onclick'");
    target.ll_framentmanage_timeselcet = Utils.castView(view, R.id.ll_framentmanage_timeselcet, "field 'll_framentmanage_timeselcet'", LinearLayout.class);
    view2131624744 = view;
    // Last of the four views whose listener unbind must remove.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.frament_manage_timeselcet = Utils.findRequiredViewAsType(source, R.id.frament_manage_timeselcet, "field 'frament_manage_timeselcet'", TextView.class);
  }

  /**
   * Undoes everything the constructor set, so neither the fragment nor the listeners keep
   * references to the discarded view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.frament_manage_refresh = null;
    target.rl_fregment_manage_weijinjian = null;
    target.tv_fregment_manage_weijinjian = null;
    target.im_fregment_manage_weijinjian = null;
    target.rl_fregment_manage_all = null;
    target.tv_fregment_manage_all = null;
    target.tv_manageframent_count = null;
    target.im_fregment_manage_all = null;
    target.iv_fregment_manage_search = null;
    target.lv_fragment_manage = null;
    target.rg_managefragment = null;
    target.rb_managefragment_all = null;
    target.rb_managefragment_h = null;
    target.rb_managefragment_a = null;
    target.rb_managefragment_b = null;
    target.rb_managefragment_b_all = null;
    target.rb_managefragment_jinjian = null;
    target.rb_managefragment_c = null;
    target.rb_managefragment_zhanwei = null;
    target.rb_managefragment_zhanbai = null;
    target.rb_managefragment_chengjiao = null;
    target.rb_managefragment_weizhi = null;
    target.ll_framentmanage_timeselcet = null;
    target.frament_manage_timeselcet = null;

    // Removing each listener matters because every anonymous listener captures target. A listener
    // left attached would keep the fragment reachable through the view.
    view2131624726.setOnClickListener(null);
    view2131624726 = null;
    view2131624729.setOnClickListener(null);
    view2131624729 = null;
    view2131624725.setOnClickListener(null);
    view2131624725 = null;
    view2131624744.setOnClickListener(null);
    view2131624744 = null;

    // Cleared last, so any further unbind call stops at the null check above.
    this.target = null;
  }
}
