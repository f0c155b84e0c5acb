/*
 * Binds HomeFragment's annotated fields to views in the inflated layout and routes clicks on four
 * views to its onclick method. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target, and for clickable views it also keeps the view in a field of
 * its own. unbind reverses this by nulling the target's fields and detaching the click listeners,
 * and it can be called once only.
 */
package cn.evtavik.android.modules.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.pagerindicator.AutoLoopViewPager;
import cn.evtavik.android.pagerindicator.CirclePageIndicator;

import com.cjj.MaterialRefreshLayout;
import com.superluo.textbannerlibrary.TextBannerView;
import com.xj.marqueeview.MarqueeView;

/**
 * Generic over the fragment type so the same binding serves HomeFragment and any subclass bound
 * through it.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  /**
   * These fields hold the clickable views only so that unbind can remove their listeners later.
   */
  private View view2131624669;

  private View view2131624670;

  private View view2131624671;

  private View view2131624658;

  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragment_home_autoLoop = Utils.findRequiredViewAsType(source, R.id.fragment_home_autoLoop, "field 'fragment_home_autoLoop'", AutoLoopViewPager.class);
    target.fragment_home_indy = Utils.findRequiredViewAsType(source, R.id.fragment_home_indy, "field 'fragment_home_indy'", CirclePageIndicator.class);
    target.fragment_home_order_list = Utils.findRequiredViewAsType(source, R.id.fragment_home_order_list, "field 'fragment_home_order_list'", HomeListForScallView.class);
    view = Utils.findRequiredView(source, R.id.home_order_qr_code, "field 'home_order_qr_code' and method 'onclick'");
    target.home_order_qr_code = Utils.castView(view, R.id.home_order_qr_code, "field 'home_order_qr_code'", TextView.class);
    view2131624669 = view;
    // The debouncing listener drops a repeated tap that arrives before the first one is handled,
    // so onclick runs once per quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_order_tijiao_kehu, "field 'home_order_tijiao_kehu' and method 'onclick'");
    target.home_order_tijiao_kehu = Utils.castView(view, R.id.home_order_tijiao_kehu, "field 'home_order_tijiao_kehu'", TextView.class);
    view2131624670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.fragment_home_dailyOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_dailyOrderCount, "field 'fragment_home_dailyOrderCount'", TextView.class);
    target.fragment_home_dailyUnderclassorderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_dailyUnderclassorderCount, "field 'fragment_home_dailyUnderclassorderCount'", TextView.class);
    target.fragment_home_dailyCompletedOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_dailyCompletedOrderCount, "field 'fragment_home_dailyCompletedOrderCount'", TextView.class);
    target.fragment_home_dailyUnderclassCompleteorderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_dailyUnderclassCompleteorderCount, "field 'fragment_home_dailyUnderclassCompleteorderCount'", TextView.class);
    target.fragment_home_monthlyOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_monthlyOrderCount, "field 'fragment_home_monthlyOrderCount'", TextView.class);
    target.fragment_home_monthlyCompletedOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_monthlyCompletedOrderCount, "field 'fragment_home_monthlyCompletedOrderCount'", TextView.class);
    target.fragment_home_allOrderCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_allOrderCount, "field 'fragment_home_allOrderCount'", TextView.class);
    target.fragment_home_allCompleteCount = Utils.findRequiredViewAsType(source, R.id.fragment_home_allCompleteCount, "field 'fragment_home_allCompleteCount'", TextView.class);
    target.frament_home_refresh = Utils.findRequiredViewAsType(source, R.id.frament_home_refresh, "field 'frament_home_refresh'", MaterialRefreshLayout.class);
    target.slider1 = Utils.findRequiredViewAsType(source, R.id.slider1, "field 'slider1'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.slider1_image, "field 'slider1_image' and method 'onclick'");
    target.slider1_image = Utils.castView(view, R.id.slider1_image, "field 'slider1_image'", ImageView.class);
    view2131624658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_loop_info = Utils.findRequiredViewAsType(source, R.id.tv_loop_info, "field 'tv_loop_info'", TextBannerView.class);
    target.mv_multi_text = Utils.findRequiredViewAsType(source, R.id.mv_multi_text, "field 'mv_multi_text'", MarqueeView.class);
    // This view has no field on the fragment; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.fragment_home_more_text, "method 'onclick'");
    view2131624671 = view;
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
    // A second call finds target already null and throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragment_home_autoLoop = null;
    target.fragment_home_indy = null;
    target.fragment_home_order_list = null;
    target.home_order_qr_code = null;
    target.home_order_tijiao_kehu = null;
    target.fragment_home_dailyOrderCount = null;
    target.fragment_home_dailyUnderclassorderCount = null;
    target.fragment_home_dailyCompletedOrderCount = null;
    target.fragment_home_dailyUnderclassCompleteorderCount = null;
    target.fragment_home_monthlyOrderCount = null;
    target.fragment_home_monthlyCompletedOrderCount = null;
    target.fragment_home_allOrderCount = null;
    target.fragment_home_allCompleteCount = null;
    target.frament_home_refresh = null;
    target.slider1 = null;
    target.slider1_image = null;
    target.tv_loop_info = null;
    target.mv_multi_text = null;

    // Listeners are removed so the views no longer call back into a fragment whose fields are now
    // null.
    view2131624669.setOnClickListener(null);
    view2131624669 = null;
    view2131624670.setOnClickListener(null);
    view2131624670 = null;
    view2131624658.setOnClickListener(null);
    view2131624658 = null;
    view2131624671.setOnClickListener(null);
    view2131624671 = null;

    // Clearing the target last marks the binding as used, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
