/*
 * Connects a BaseInfoActity instance to its layout: the constructor finds each view by id under a
 * given root, casts it and stores it in the matching activity field. Two of those views, top_left
 * and top_title_right, also get click listeners that forward to the activity's onclick method, and
 * the two views are kept here as well. unbind undoes all of it by nulling every field it set,
 * removing both listeners and dropping the target. The expected order is one constructor call,
 * then at most one unbind, since a second unbind throws.
 */
package cn.evtavik.android.modules.user.mvp.baseinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

/**
 * The type bound on T lets the binding write straight into the activity's fields, which must
 * therefore be visible to this package.
 */
public class BaseInfoActity_ViewBinding<T extends BaseInfoActity> implements Unbinder {
  /**
   * Activity being bound; it stays set until unbind, and null afterwards marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Keeps the top_left view so unbind can remove its click listener after the activity field has
   * been nulled.
   */
  private View view2131624486;

  /**
   * Keeps the top_title_right view for the same reason as the top_left view above.
   */
  private View view2131624592;

  /**
   * Meant for the UI thread. Every id looked up here must exist under source with a compatible
   * type, or the lookup fails with an exception naming the field. If one lookup fails partway, the
   * fields assigned before it stay set on the target.
   */
  @UiThread
  public BaseInfoActity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused local for the two clickable views, which need both a typed field on the target and an
    // untyped reference for their listener.
    View view;
    // Each call finds the id under source and casts it to the given class; the quoted text
    // describes the field and is only used when the view is missing or of the wrong type.
    target.activty_base_car_anjie = Utils.findRequiredViewAsType(source, R.id.activty_base_car_anjie, "field 'activty_base_car_anjie'", RadioButton.class);
    // Radio groups and their buttons are bound as separate fields, so the activity can read a
    // group's checked state or reach a single button directly.
    target.activty_base_car_info = Utils.findRequiredViewAsType(source, R.id.activty_base_car_info, "field 'activty_base_car_info'", RadioGroup.class);
    target.activty_base_car_shangping = Utils.findRequiredViewAsType(source, R.id.activty_base_car_shangping, "field 'activty_base_car_shangping'", RadioButton.class);
    target.activty_base_car_wu = Utils.findRequiredViewAsType(source, R.id.activty_base_car_wu, "field 'activty_base_car_wu'", RadioButton.class);
    target.activty_base_children_info = Utils.findRequiredViewAsType(source, R.id.activty_base_children_info, "field 'activty_base_children_info'", RadioGroup.class);
    target.activty_base_children_liangdaosan = Utils.findRequiredViewAsType(source, R.id.activty_base_children_liangdaosan, "field 'activty_base_children_liangdaosan'", RadioButton.class);
    target.activty_base_children_sigeyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_children_sigeyishang, "field 'activty_base_children_sigeyishang'", RadioButton.class);
    target.activty_base_children_wu = Utils.findRequiredViewAsType(source, R.id.activty_base_children_wu, "field 'activty_base_children_wu'", RadioButton.class);
    target.activty_base_children_yige = Utils.findRequiredViewAsType(source, R.id.activty_base_children_yige, "field 'activty_base_children_yige'", RadioButton.class);
    target.activty_base_house_anjiefang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_anjiefang, "field 'activty_base_house_anjiefang'", RadioButton.class);
    target.activty_base_house_info = Utils.findRequiredViewAsType(source, R.id.activty_base_house_info, "field 'activty_base_house_info'", RadioGroup.class);
    // One of the two EditText bindings in this list, the other being the pay info field; all other
    // lookups in this block are RadioGroup or RadioButton.
    target.activty_base_house_info_edit = Utils.findRequiredViewAsType(source, R.id.activty_base_house_info_edit, "field 'activty_base_house_info_edit'", EditText.class);
    target.activty_base_house_qinshufang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_qinshufang, "field 'activty_base_house_qinshufang'", RadioButton.class);
    target.activty_base_house_shangpingfang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_shangpingfang, "field 'activty_base_house_shangpingfang'", RadioButton.class);
    target.activty_base_house_zhaijifang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zhaijifang, "field 'activty_base_house_zhaijifang'", RadioButton.class);
    target.activty_base_house_zijianfang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zijianfang, "field 'activty_base_house_zijianfang'", RadioButton.class);
    target.activty_base_house_zufang = Utils.findRequiredViewAsType(source, R.id.activty_base_house_zufang, "field 'activty_base_house_zufang'", RadioButton.class);
    target.activty_base_marriage_fumu = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_fumu, "field 'activty_base_marriage_fumu'", RadioButton.class);
    target.activty_base_marriage_info = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_info, "field 'activty_base_marriage_info'", RadioGroup.class);
    target.activty_base_marriage_pongyou = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_pongyou, "field 'activty_base_marriage_pongyou'", RadioButton.class);
    target.activty_base_marriage_xiongdi = Utils.findRequiredViewAsType(source, R.id.activty_base_marriage_xiongdi, "field 'activty_base_marriage_xiongdi'", RadioButton.class);
    target.activty_base_pay_baqiandaoyiwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_baqiandaoyiwan, "field 'activty_base_pay_baqiandaoyiwan'", RadioButton.class);
    target.activty_base_pay_dayuyiwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_dayuyiwan, "field 'activty_base_pay_dayuyiwan'", RadioButton.class);
    target.activty_base_pay_info = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_info, "field 'activty_base_pay_info'", RadioGroup.class);
    target.activty_base_pay_info_edit = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_info_edit, "field 'activty_base_pay_info_edit'", EditText.class);
    target.activty_base_pay_liangwanyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_liangwanyishang, "field 'activty_base_pay_liangwanyishang'", RadioButton.class);
    target.activty_base_pay_wudaobaqian = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_wudaobaqian, "field 'activty_base_pay_wudaobaqian'", RadioButton.class);
    target.activty_base_pay_yiwandaoliangwan = Utils.findRequiredViewAsType(source, R.id.activty_base_pay_yiwandaoliangwan, "field 'activty_base_pay_yiwandaoliangwan'", RadioButton.class);
    target.activty_base_work_geti = Utils.findRequiredViewAsType(source, R.id.activty_base_work_geti, "field 'activty_base_work_geti'", RadioButton.class);
    target.activty_base_work_gufenzhi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_gufenzhi, "field 'activty_base_work_gufenzhi'", RadioButton.class);
    target.activty_base_work_guoyou = Utils.findRequiredViewAsType(source, R.id.activty_base_work_guoyou, "field 'activty_base_work_guoyou'", RadioButton.class);
    target.activty_base_work_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_info, "field 'activty_base_work_info'", RadioGroup.class);
    target.activty_base_work_post_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_info, "field 'activty_base_work_post_info'", RadioGroup.class);
    target.activty_base_work_post_jingli = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_jingli, "field 'activty_base_work_post_jingli'", RadioButton.class);
    target.activty_base_work_post_zongjian = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zongjian, "field 'activty_base_work_post_zongjian'", RadioButton.class);
    target.activty_base_work_post_zuzhang = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zuzhang, "field 'activty_base_work_post_zuzhang'", RadioButton.class);
    target.activty_base_work_qita = Utils.findRequiredViewAsType(source, R.id.activty_base_work_qita, "field 'activty_base_work_qita'", RadioButton.class);
    target.activty_base_work_siying = Utils.findRequiredViewAsType(source, R.id.activty_base_work_siying, "field 'activty_base_work_siying'", RadioButton.class);
    target.activty_base_work_hezi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_hezi, "field 'activty_base_work_hezi'", RadioButton.class);
    target.activty_base_work_waiqi = Utils.findRequiredViewAsType(source, R.id.activty_base_work_waiqi, "field 'activty_base_work_waiqi'", RadioButton.class);
    target.activty_base_work_year_info = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_info, "field 'activty_base_work_year_info'", RadioGroup.class);
    target.activty_base_work_year_sandaowu = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_sandaowu, "field 'activty_base_work_year_sandaowu'", RadioButton.class);
    target.activty_base_work_year_wuyishang = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_wuyishang, "field 'activty_base_work_year_wuyishang'", RadioButton.class);
    target.activty_base_work_year_yidaosan = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_yidaosan, "field 'activty_base_work_year_yidaosan'", RadioButton.class);
    target.activty_base_work_year_yinian = Utils.findRequiredViewAsType(source, R.id.activty_base_work_year_yinian, "field 'activty_base_work_year_yinian'", RadioButton.class);
    target.activty_base_work_post_geti = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_geti, "field 'activty_base_work_post_geti'", RadioButton.class);
    target.activty_base_work_post_zuguan = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_zuguan, "field 'activty_base_work_post_zuguan'", RadioButton.class);
    // The lookup is split in two: findRequiredView returns the plain View used for the listener,
    // and castView then checks and stores the TextView on the target.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    // Saved so unbind can clear this listener even after target.top_left has been set to null.
    view2131624486 = view;
    // The debouncing wrapper filters rapid repeated taps before doClick runs, so a quick double
    // tap does not call onclick twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same onclick with the view that was clicked, so onclick
        // has to tell them apart from that argument.
        target.onclick(clicked);
      }
    });
    // The title is bound without a listener, so clicks on it do nothing here.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    // Saved for unbind, the same way as the top_left view.
    view2131624592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    // Bound after the clickable views; the order of lookups does not matter, since each one is
    // independent of the others.
    target.activty_base_work_post_yibanyuan = Utils.findRequiredViewAsType(source, R.id.activty_base_work_post_yibanyuan, "field 'activty_base_work_post_yibanyuan'", RadioButton.class);
  }

  /**
   * Subclasses that override unbind must call this version, or the fields and listeners set here
   * stay in place.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local once, then checks it, so a second call is detected before any
    // field is touched.
    T target = this.target;
    // Enforces the single-unbind rule: once target has been set to null, any further call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field set in the constructor is nulled so the activity no longer holds its views after
    // unbind; reading any of these fields afterwards gives null.
    target.activty_base_car_anjie = null;
    target.activty_base_car_info = null;
    target.activty_base_car_shangping = null;
    target.activty_base_car_wu = null;
    target.activty_base_children_info = null;
    target.activty_base_children_liangdaosan = null;
    target.activty_base_children_sigeyishang = null;
    target.activty_base_children_wu = null;
    target.activty_base_children_yige = null;
    target.activty_base_house_anjiefang = null;
    target.activty_base_house_info = null;
    target.activty_base_house_info_edit = null;
    target.activty_base_house_qinshufang = null;
    target.activty_base_house_shangpingfang = null;
    target.activty_base_house_zhaijifang = null;
    target.activty_base_house_zijianfang = null;
    target.activty_base_house_zufang = null;
    target.activty_base_marriage_fumu = null;
    target.activty_base_marriage_info = null;
    target.activty_base_marriage_pongyou = null;
    target.activty_base_marriage_xiongdi = null;
    target.activty_base_pay_baqiandaoyiwan = null;
    target.activty_base_pay_dayuyiwan = null;
    target.activty_base_pay_info = null;
    target.activty_base_pay_info_edit = null;
    target.activty_base_pay_liangwanyishang = null;
    target.activty_base_pay_wudaobaqian = null;
    target.activty_base_pay_yiwandaoliangwan = null;
    target.activty_base_work_geti = null;
    target.activty_base_work_gufenzhi = null;
    target.activty_base_work_guoyou = null;
    target.activty_base_work_info = null;
    target.activty_base_work_post_info = null;
    target.activty_base_work_post_jingli = null;
    target.activty_base_work_post_zongjian = null;
    target.activty_base_work_post_zuzhang = null;
    target.activty_base_work_qita = null;
    target.activty_base_work_siying = null;
    target.activty_base_work_hezi = null;
    target.activty_base_work_waiqi = null;
    target.activty_base_work_year_info = null;
    target.activty_base_work_year_sandaowu = null;
    target.activty_base_work_year_wuyishang = null;
    target.activty_base_work_year_yidaosan = null;
    target.activty_base_work_year_yinian = null;
    target.activty_base_work_post_geti = null;
    target.activty_base_work_post_zuguan = null;
    target.top_left = null;
    target.top_title = null;
    target.top_title_right = null;
    target.activty_base_work_post_yibanyuan = null;

    // The listeners are removed before the saved views are dropped, because each listener refers
    // to the target and would otherwise keep it reachable from the view.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;

    // Cleared last, so the null check at the top of unbind catches any later call.
    this.target = null;
  }
}
