/*
 * Wires ConfirmCarActivity's fields to views found in the source view, and routes clicks on
 * top_left and the confirm button to the activity's onclick through debouncing listeners. The
 * constructor fills every bound field. unbind later nulls them, detaches the two listeners this
 * class attached and clears target, so it can run only once. The checkbox listeners set by the
 * activity itself are not touched here.
 */
package cn.evtavik.android.modules.orderlist.confirmcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class ConfirmCarActivity_ViewBinding<T extends ConfirmCarActivity> implements Unbinder {
  protected T target;

  /**
   * The two clickable views are kept so unbind can detach exactly the listeners this class
   * attached.
   */
  private View view2131624486;

  private View view2131624243;

  /**
   * Annotated for the UI thread. Any required view that is absent from source, or of the wrong
   * type, makes the lookup throw.
   */
  @UiThread
  public ConfirmCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // This view serves both as a field and as a click source, so it is found once, cast for the
    // field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    // The debouncing listener drops rapid repeat clicks, then passes the clicked view to onclick,
    // which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The eight checkboxes are bound as plain fields; their click handling lives in the activity's
    // setcheckbox.
    target.activity_confirm_baoyang_shouce_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_baoyang_shouce_checkbox, "field 'activity_confirm_baoyang_shouce_checkbox'", CheckBox.class);
    target.activity_confirm_shiying_shouce_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_shiying_shouce_checkbox, "field 'activity_confirm_shiying_shouce_checkbox'", CheckBox.class);
    target.activity_confirm_genggai_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_genggai_checkbox, "field 'activity_confirm_genggai_checkbox'", CheckBox.class);
    target.activity_confirm_yaoshi_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_yaoshi_checkbox, "field 'activity_confirm_yaoshi_checkbox'", CheckBox.class);
    target.activity_confirm_suiche_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_suiche_checkbox, "field 'activity_confirm_suiche_checkbox'", CheckBox.class);
    target.activity_confirm_beitai_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_beitai_checkbox, "field 'activity_confirm_beitai_checkbox'", CheckBox.class);
    target.activity_confirm_cheneigangjin_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_cheneigangjin_checkbox, "field 'activity_confirm_cheneigangjin_checkbox'", CheckBox.class);
    target.activity_confirm_wenhao_checkbox = Utils.findRequiredViewAsType(source, R.id.activity_confirm_wenhao_checkbox, "field 'activity_confirm_wenhao_checkbox'", CheckBox.class);
    target.activity_confirm_info_edit = Utils.findRequiredViewAsType(source, R.id.activity_confirm_info_edit, "field 'activity_confirm_info_edit'", EditText.class);
    target.activity_confirm_car_number = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_number, "field 'activity_confirm_car_number'", TextView.class);
    target.activity_confirm_car_li_color = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_li_color, "field 'activity_confirm_car_li_color'", TextView.class);
    target.activity_confirm_car_li_fadongji = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_li_fadongji, "field 'activity_confirm_car_li_fadongji'", TextView.class);
    target.activity_confirm_car_li_che_jia_hao = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_li_che_jia_hao, "field 'activity_confirm_car_li_che_jia_hao'", TextView.class);
    target.activity_confirm_car_li_cheng = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_li_cheng, "field 'activity_confirm_car_li_cheng'", TextView.class);
    target.activity_confirm_car_dao_men_dian = Utils.findRequiredViewAsType(source, R.id.activity_confirm_car_dao_men_dian, "field 'activity_confirm_car_dao_men_dian'", TextView.class);
    // Same pattern as top_left: the confirm button is stored on the target and also forwards its
    // clicks to onclick.
    view = Utils.findRequiredView(source, R.id.activity_electron_tag_queren_jiaoche, "field 'activity_electron_tag_queren_jiaoche' and method 'onclick'");
    target.activity_electron_tag_queren_jiaoche = Utils.castView(view, R.id.activity_electron_tag_queren_jiaoche, "field 'activity_electron_tag_queren_jiaoche'", Button.class);
    view2131624243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * After this runs, the activity's bound fields are null, so any later use of them in the
   * activity hits a null reference.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Checking target first makes a second unbind fail loudly instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.top_left = null;
    target.activity_confirm_baoyang_shouce_checkbox = null;
    target.activity_confirm_shiying_shouce_checkbox = null;
    target.activity_confirm_genggai_checkbox = null;
    target.activity_confirm_yaoshi_checkbox = null;
    target.activity_confirm_suiche_checkbox = null;
    target.activity_confirm_beitai_checkbox = null;
    target.activity_confirm_cheneigangjin_checkbox = null;
    target.activity_confirm_wenhao_checkbox = null;
    target.activity_confirm_info_edit = null;
    target.activity_confirm_car_number = null;
    target.activity_confirm_car_li_color = null;
    target.activity_confirm_car_li_fadongji = null;
    target.activity_confirm_car_li_che_jia_hao = null;
    target.activity_confirm_car_li_cheng = null;
    target.activity_confirm_car_dao_men_dian = null;
    target.activity_electron_tag_queren_jiaoche = null;

    // Only the two listeners set in the constructor are removed here.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624243.setOnClickListener(null);
    view2131624243 = null;

    // Clearing target last is what makes the null check above reject a repeat call.
    this.target = null;
  }
}
