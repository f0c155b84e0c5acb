/*
 * Binds the views of a LowerCarDealerDetailActivity layout to that activity's fields and connects
 * five clickable views to its single onclick method. The constructor looks up each required view
 * in source by resource id, casts it to the field's type, and assigns it to target. The clickable
 * views are also kept in private fields so unbind can remove their listeners later. unbind clears
 * every target field, every listener and the target itself, so it can run only once per binding.
 */
package cn.evtavik.android.modules.lowercardealer.lowercarDealerDetail;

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

import com.cjj.MaterialRefreshLayout;

public class LowerCarDealerDetailActivity_ViewBinding<T extends LowerCarDealerDetailActivity> implements Unbinder {
  /**
   * The activity being filled in. It is set to null by unbind, and a null value here is how a
   * second unbind call is detected.
   */
  protected T target;

  /**
   * This field and the four like it keep the views that got click listeners. The target activity
   * has no field for two of them (top_left and activity_chakan_history_more), so these private
   * fields are the only way unbind can reach those views to detach their listeners.
   */
  private View view2131624428;

  private View view2131624423;

  private View view2131624422;

  private View view2131624431;

  private View view2131624486;

  @UiThread
  public LowerCarDealerDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_lower_car_dealer_list = Utils.findRequiredViewAsType(source, R.id.activity_lower_car_dealer_list, "field 'activity_lower_car_dealer_list'", HomeListForScallView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The view is fetched uncast first because it is needed twice: once cast to TextView for the
    // field, and once as a plain View to receive the click listener. The description therefore
    // mentions both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_lower_dealer_list_text, "field 'activity_lower_dealer_list_text' and method 'onclick'");
    target.activity_lower_dealer_list_text = Utils.castView(view, R.id.activity_lower_dealer_list_text, "field 'activity_lower_dealer_list_text'", TextView.class);
    view2131624428 = view;
    // A debouncing listener drops further clicks that arrive before the earlier click has been
    // handled. A quick double tap therefore reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every bound click goes to the same target.onclick. That method must tell the sources
        // apart by the id of p0.
        target.onclick(p0);
      }
    });
    target.fragment_lowercar_detail_id = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_id, "field 'fragment_lowercar_detail_id'", TextView.class);
    target.fragment_lowercar_detail_shang_hu_name = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_shang_hu_name, "field 'fragment_lowercar_detail_shang_hu_name'", TextView.class);
    target.fragment_lowercar_detail_name_one = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_name_one, "field 'fragment_lowercar_detail_name_one'", TextView.class);
    target.fragment_lowercar_detail_shang_hu_count = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_shang_hu_count, "field 'fragment_lowercar_detail_shang_hu_count'", TextView.class);
    target.fragment_lowercar_detail_jinri_jin_count = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_jinri_jin_count, "field 'fragment_lowercar_detail_jinri_jin_count'", TextView.class);
    target.fragment_lowercar_detail_jinri_pass_count = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_jinri_pass_count, "field 'fragment_lowercar_detail_jinri_pass_count'", TextView.class);
    target.fragment_lowercar_detail_jinri_jujue_count = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_jinri_jujue_count, "field 'fragment_lowercar_detail_jinri_jujue_count'", TextView.class);
    target.fragment_lowercar_detail_jinri_jiaoche_count = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_jinri_jiaoche_count, "field 'fragment_lowercar_detail_jinri_jiaoche_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_new_detail_repayinfo, "field 'activity_order_new_detail_repayinfo' and method 'onclick'");
    target.activity_order_new_detail_repayinfo = Utils.castView(view, R.id.activity_order_new_detail_repayinfo, "field 'activity_order_new_detail_repayinfo'", TextView.class);
    view2131624423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_new_detail_carinfo, "field 'activity_order_new_detail_carinfo' and method 'onclick'");
    target.activity_order_new_detail_carinfo = Utils.castView(view, R.id.activity_order_new_detail_carinfo, "field 'activity_order_new_detail_carinfo'", TextView.class);
    view2131624422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_lowercar_detail_employee = Utils.findRequiredViewAsType(source, R.id.tv_lowercar_detail_employee, "field 'tv_lowercar_detail_employee'", TextView.class);
    target.fragment_lowercar_detail_neworderlist_new_orderlist_le = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_detail_neworderlist_new_orderlist_le, "field 'fragment_lowercar_detail_neworderlist_new_orderlist_le'", LinearLayout.class);
    target.fragment_lowercar_new_detail_le = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_new_detail_le, "field 'fragment_lowercar_new_detail_le'", LinearLayout.class);
    target.activity_lower_car_dealer_order_list = Utils.findRequiredViewAsType(source, R.id.activity_lower_car_dealer_order_list, "field 'activity_lower_car_dealer_order_list'", HomeListForScallView.class);
    target.activity_lowercar_detail_refresh = Utils.findRequiredViewAsType(source, R.id.activity_lowercar_detail_refresh, "field 'activity_lowercar_detail_refresh'", MaterialRefreshLayout.class);
    // This view is bound for its click only and is not stored on the target, so it is not cleared
    // in the field-nulling block of unbind.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_chakan_history_more, "method 'onclick'");
    view2131624431 = view;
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
    // A second unbind call, or one made after the target was cleared, throws here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this point any code that still reads these activity fields gets null. Work that runs
    // late, such as a network callback, must not use them once unbind has run.
    target.activity_lower_car_dealer_list = null;
    target.top_title = null;
    target.activity_lower_dealer_list_text = null;
    target.fragment_lowercar_detail_id = null;
    target.fragment_lowercar_detail_shang_hu_name = null;
    target.fragment_lowercar_detail_name_one = null;
    target.fragment_lowercar_detail_shang_hu_count = null;
    target.fragment_lowercar_detail_jinri_jin_count = null;
    target.fragment_lowercar_detail_jinri_pass_count = null;
    target.fragment_lowercar_detail_jinri_jujue_count = null;
    target.fragment_lowercar_detail_jinri_jiaoche_count = null;
    target.activity_order_new_detail_repayinfo = null;
    target.activity_order_new_detail_carinfo = null;
    target.tv_lowercar_detail_employee = null;
    target.fragment_lowercar_detail_neworderlist_new_orderlist_le = null;
    target.fragment_lowercar_new_detail_le = null;
    target.activity_lower_car_dealer_order_list = null;
    target.activity_lowercar_detail_refresh = null;

    // Listeners are detached before the references are dropped. Each anonymous listener captures
    // target, so a view that outlived the binding would otherwise keep the activity reachable.
    view2131624428.setOnClickListener(null);
    view2131624428 = null;
    view2131624423.setOnClickListener(null);
    view2131624423 = null;
    view2131624422.setOnClickListener(null);
    view2131624422 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624431.setOnClickListener(null);
    view2131624431 = null;

    // Nulling the target last makes the guard at the top of unbind reject any later call.
    this.target = null;
  }
}
