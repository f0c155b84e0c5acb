/*
 * Connects a LowerCarDealerFragment to its inflated layout through ButterKnife. The constructor
 * finds each annotated view by id in the source view, casts it to the field's type and stores it
 * on the fragment, then attaches a debounced click listener that forwards to onclick. unbind
 * reverses this, clearing the fragment's view fields and detaching the listener, and it can run
 * only once per binding.
 */
package cn.evtavik.android.modules.lowercardealer;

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

public class LowerCarDealerFragment_ViewBinding<T extends LowerCarDealerFragment> implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Keeps the clickable view so unbind can remove the listener from it later.
   */
  private View view2131624715;

  @UiThread
  public LowerCarDealerFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent from the source view or the view has another type, so every id here has to exist in
    // the layout passed as source.
    target.fragment_lower_car_dealer_list = Utils.findRequiredViewAsType(source, R.id.fragment_lower_car_dealer_list, "field 'fragment_lower_car_dealer_list'", HomeListForScallView.class);
    target.fragment_lower_xiaji_count = Utils.findRequiredViewAsType(source, R.id.fragment_lower_xiaji_count, "field 'fragment_lower_xiaji_count'", TextView.class);
    target.fragment_lowercar_yuejinjian = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_yuejinjian, "field 'fragment_lowercar_yuejinjian'", TextView.class);
    target.fragment_lowercar_yuetongguo = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_yuetongguo, "field 'fragment_lowercar_yuetongguo'", TextView.class);
    target.fragment_lowercar_yuejujue = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_yuejujue, "field 'fragment_lowercar_yuejujue'", TextView.class);
    target.fragment_lowercar_yuejiaoche = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_yuejiaoche, "field 'fragment_lowercar_yuejiaoche'", TextView.class);
    target.fragment_lowercar_countjinjian = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_countjinjian, "field 'fragment_lowercar_countjinjian'", TextView.class);
    target.fragment_lowercar_counttongguo = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_counttongguo, "field 'fragment_lowercar_counttongguo'", TextView.class);
    target.fragment_lowercar_countjujue = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_countjujue, "field 'fragment_lowercar_countjujue'", TextView.class);
    target.fragment_lowercar_countjiaoche = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_countjiaoche, "field 'fragment_lowercar_countjiaoche'", TextView.class);
    target.fragment_lowercar_suoyou_xiaji = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_suoyou_xiaji, "field 'fragment_lowercar_suoyou_xiaji'", TextView.class);
    target.fragment_lowercar_zhijie_xiaji = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_zhijie_xiaji, "field 'fragment_lowercar_zhijie_xiaji'", TextView.class);
    target.fragment_lower_top_list = Utils.findRequiredViewAsType(source, R.id.fragment_lower_top_list, "field 'fragment_lower_top_list'", HomeListForScallView.class);
    target.frament_lowercar_refresh = Utils.findRequiredViewAsType(source, R.id.frament_lowercar_refresh, "field 'frament_lowercar_refresh'", MaterialRefreshLayout.class);
    target.fragment_lowercar_bussis_name = Utils.findRequiredViewAsType(source, R.id.fragment_lowercar_bussis_name, "field 'fragment_lowercar_bussis_name'", TextView.class);
    target.fragment_lower_jinjian_count = Utils.findRequiredViewAsType(source, R.id.fragment_lower_jinjian_count, "field 'fragment_lower_jinjian_count'", TextView.class);
    target.fragment_lower_jiaoche_count = Utils.findRequiredViewAsType(source, R.id.fragment_lower_jiaoche_count, "field 'fragment_lower_jiaoche_count'", TextView.class);
    target.fragment_lower_tongguo_count = Utils.findRequiredViewAsType(source, R.id.fragment_lower_tongguo_count, "field 'fragment_lower_tongguo_count'", TextView.class);
    target.fragment_lower_car_dealer_list_zanwu_le = Utils.findRequiredViewAsType(source, R.id.fragment_lower_car_dealer_list_zanwu_le, "field 'fragment_lower_car_dealer_list_zanwu_le'", LinearLayout.class);
    // The description "method 'onclick'" appears in the error if this id is missing; the id
    // matches the single case in the fragment's onclick switch.
    view = Utils.findRequiredView(source, R.id.fragment_lower_get_car_dealer, "method 'onclick'");
    view2131624715 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // does not open CarDealerActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here instead of writing into a null fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields lets the fragment outlive its view hierarchy without holding on to the
    // old views; fragment code must not use these fields after unbind.
    target.fragment_lower_car_dealer_list = null;
    target.fragment_lower_xiaji_count = null;
    target.fragment_lowercar_yuejinjian = null;
    target.fragment_lowercar_yuetongguo = null;
    target.fragment_lowercar_yuejujue = null;
    target.fragment_lowercar_yuejiaoche = null;
    target.fragment_lowercar_countjinjian = null;
    target.fragment_lowercar_counttongguo = null;
    target.fragment_lowercar_countjujue = null;
    target.fragment_lowercar_countjiaoche = null;
    target.fragment_lowercar_suoyou_xiaji = null;
    target.fragment_lowercar_zhijie_xiaji = null;
    target.fragment_lower_top_list = null;
    target.frament_lowercar_refresh = null;
    target.fragment_lowercar_bussis_name = null;
    target.fragment_lower_jinjian_count = null;
    target.fragment_lower_jiaoche_count = null;
    target.fragment_lower_tongguo_count = null;
    target.fragment_lower_car_dealer_list_zanwu_le = null;

    // The listener is detached before the reference is dropped, so the old view no longer calls
    // back into the fragment.
    view2131624715.setOnClickListener(null);
    view2131624715 = null;

    // Cleared last so the null check above marks this binding as spent.
    this.target = null;
  }
}
