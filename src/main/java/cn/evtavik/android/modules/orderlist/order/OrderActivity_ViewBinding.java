/*
 * Binds an OrderActivity's widget fields and click handling to views found under a source view,
 * and later undoes that binding. The constructor looks up each required view by resource id and
 * casts it to the field's declared widget type. On seven clickable views it installs a debouncing
 * listener that forwards to the target's single onclick method, which tells the views apart by the
 * view it receives. Those seven views are also kept in private fields so unbind can detach their
 * listeners. unbind clears every target field, then the listeners, then the target reference, and
 * may run only once.
 */
package cn.evtavik.android.modules.orderlist.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.WebProgressBarView;

public class OrderActivity_ViewBinding<T extends OrderActivity> implements Unbinder {
  /**
   * Activity being bound; set by the constructor and nulled at the end of unbind, which uses that
   * null to reject a second call.
   */
  protected T target;

  /**
   * Clickable view for activity_order_chexi, kept only so unbind can remove its listener; the view
   * fields below do the same for city, fangan, save, code_button, top_left and protocol_text, in
   * the order the constructor assigns them.
   */
  private View view2131624471;

  private View view2131624477;

  private View view2131624473;

  private View view2131624485;

  private View view2131624482;

  private View view2131624486;

  private View view2131624484;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here; the quoted
   * description string names the field or method in that error.
   */
  @UiThread
  public OrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_order_pingpai = Utils.findRequiredViewAsType(source, R.id.activity_order_pingpai, "field 'activity_order_pingpai'", TextView.class);
    // Fetched as a plain View first because the same reference is cast into the field and also
    // stored as the click source to unbind later.
    view = Utils.findRequiredView(source, R.id.activity_order_chexi, "field 'activity_order_chexi' and method 'onclick'");
    target.activity_order_chexi = Utils.castView(view, R.id.activity_order_chexi, "field 'activity_order_chexi'", EditText.class);
    view2131624471 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_order_chexing = Utils.findRequiredViewAsType(source, R.id.activity_order_chexing, "field 'activity_order_chexing'", TextView.class);
    target.activity_order_name = Utils.findRequiredViewAsType(source, R.id.activity_order_name, "field 'activity_order_name'", EditText.class);
    target.actvity_order_iphone = Utils.findRequiredViewAsType(source, R.id.actvity_order_iphone, "field 'actvity_order_iphone'", EditText.class);
    target.activity_order_idcard = Utils.findRequiredViewAsType(source, R.id.activity_order_idcard, "field 'activity_order_idcard'", EditText.class);
    target.activity_order_bankcard = Utils.findRequiredViewAsType(source, R.id.activity_order_bankcard, "field 'activity_order_bankcard'", EditText.class);
    target.activity_order_code = Utils.findRequiredViewAsType(source, R.id.activity_order_code, "field 'activity_order_code'", EditText.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_order_city, "field 'activity_order_city' and method 'onclick'");
    target.activity_order_city = Utils.castView(view, R.id.activity_order_city, "field 'activity_order_city'", TextView.class);
    view2131624477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_fangan, "field 'activity_order_fangan' and method 'onclick'");
    target.activity_order_fangan = Utils.castView(view, R.id.activity_order_fangan, "field 'activity_order_fangan'", TextView.class);
    view2131624473 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_order_evtavik = Utils.findRequiredViewAsType(source, R.id.activity_order_evtavik, "field 'activity_order_evtavik'", TextView.class);
    // Save and the code button below follow the same pattern: field assignment, stored reference,
    // then a listener forwarding to onclick.
    view = Utils.findRequiredView(source, R.id.activity_order_save, "field 'activity_order_save' and method 'onclick'");
    target.activity_order_save = Utils.castView(view, R.id.activity_order_save, "field 'activity_order_save'", Button.class);
    view2131624485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_code_button, "field 'activity_order_code_button' and method 'onclick'");
    target.activity_order_code_button = Utils.castView(view, R.id.activity_order_code_button, "field 'activity_order_code_button'", Button.class);
    view2131624482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_order_protocol = Utils.findRequiredViewAsType(source, R.id.activity_order_protocol, "field 'activity_order_protocol'", CheckBox.class);
    target.activity_order_webview = Utils.findRequiredViewAsType(source, R.id.activity_order_webview, "field 'activity_order_webview'", WebView.class);
    target.activity_order_webprogress = Utils.findRequiredViewAsType(source, R.id.activity_order_webprogress, "field 'activity_order_webprogress'", WebProgressBarView.class);
    // top_left has a click handler but no field on the activity, so view2131624486 is its only
    // reference.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Like top_left, the protocol text is clickable but not stored on the activity.
    view = Utils.findRequiredView(source, R.id.activity_order_protocol_text, "method 'onclick'");
    view2131624484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this block any activity code that reads these fields gets null, so it must not run
    // after unbind.
    target.activity_order_pingpai = null;
    target.activity_order_chexi = null;
    target.activity_order_chexing = null;
    target.activity_order_name = null;
    target.actvity_order_iphone = null;
    target.activity_order_idcard = null;
    target.activity_order_bankcard = null;
    target.activity_order_code = null;
    target.top_title = null;
    target.activity_order_city = null;
    target.activity_order_fangan = null;
    target.activity_order_evtavik = null;
    target.activity_order_save = null;
    target.activity_order_code_button = null;
    target.activity_order_protocol = null;
    target.activity_order_webview = null;
    target.activity_order_webprogress = null;

    // Each anonymous listener captures target, so removing it stops the view from keeping the
    // activity reachable.
    view2131624471.setOnClickListener(null);
    view2131624471 = null;
    view2131624477.setOnClickListener(null);
    view2131624477 = null;
    view2131624473.setOnClickListener(null);
    view2131624473 = null;
    view2131624485.setOnClickListener(null);
    view2131624485 = null;
    view2131624482.setOnClickListener(null);
    view2131624482 = null;
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624484.setOnClickListener(null);
    view2131624484 = null;

    // Cleared last because its null is the marker checked at the top of unbind.
    this.target = null;
  }
}
