/*
 * Connects QrCodeActivity's annotated fields and click handler to views in a given source view.
 * The constructor looks up each required view, casts it, and stores it on the target. It wraps the
 * two clickable views in debouncing listeners that call onclick. unbind reverses this and may run
 * only once.
 */
package cn.evtavik.android.modules.home.qrcode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class QrCodeActivity_ViewBinding<T extends QrCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131624558;

  /**
   * Kept so unbind can detach the save button's listener; this view has no field on the target.
   */
  private View view2131624549;

  @UiThread
  public QrCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws with the given description if the view is missing or has the wrong type, so a layout
    // change shows up when binding runs.
    target.activity_qr_code_image = Utils.findRequiredViewAsType(source, R.id.activity_qr_code_image, "field 'activity_qr_code_image'", ImageView.class);
    target.activity_qr_code_top_title = Utils.findRequiredViewAsType(source, R.id.activity_qr_code_top_title, "field 'activity_qr_code_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_qr_code_top_left, "field 'activity_qr_code_top_left' and method 'onclick'");
    target.activity_qr_code_top_left = Utils.castView(view, R.id.activity_qr_code_top_left, "field 'activity_qr_code_top_left'", TextView.class);
    view2131624558 = view;
    // DebouncingOnClickListener drops a click that arrives while the previous one is still being
    // handled, so rapid taps call onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_code_iphone = Utils.findRequiredViewAsType(source, R.id.activity_code_iphone, "field 'activity_code_iphone'", TextView.class);
    target.activity_qrcode_id = Utils.findRequiredViewAsType(source, R.id.activity_qrcode_id, "field 'activity_qrcode_id'", TextView.class);
    target.activity_qrcode_id_name = Utils.findRequiredViewAsType(source, R.id.activity_qrcode_id_name, "field 'activity_qrcode_id_name'", TextView.class);
    // Looked up only for its click handler; the activity keeps no reference to this view.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_save, "method 'onclick'");
    view2131624549 = view;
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
    // A second call throws, because the first call clears target at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_qr_code_image = null;
    target.activity_qr_code_top_title = null;
    target.activity_qr_code_top_left = null;
    target.activity_code_iphone = null;
    target.activity_qrcode_id = null;
    target.activity_qrcode_id_name = null;

    // Detaching the listeners releases the anonymous classes that hold target.
    view2131624558.setOnClickListener(null);
    view2131624558 = null;
    view2131624549.setOnClickListener(null);
    view2131624549 = null;

    this.target = null;
  }
}
