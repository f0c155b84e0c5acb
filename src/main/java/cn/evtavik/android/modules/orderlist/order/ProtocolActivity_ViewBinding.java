/*
 * Binds ProtocolActivity's WebView field and sends debounced clicks on protocol_top_left to its
 * onclick method. unbind clears the field and the listener, then the target, and a second unbind
 * throws.
 */
package cn.evtavik.android.modules.orderlist.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class ProtocolActivity_ViewBinding<T extends ProtocolActivity> implements Unbinder {
  protected T target;

  /**
   * Back button view, kept so unbind can detach the listener that captures target.
   */
  private View view2131624556;

  @UiThread
  public ProtocolActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.activity_bank_protocol_webview = Utils.findRequiredViewAsType(source, R.id.activity_bank_protocol_webview, "field 'activity_bank_protocol_webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.protocol_top_left, "method 'onclick'");
    view2131624556 = view;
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
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_bank_protocol_webview = null;

    view2131624556.setOnClickListener(null);
    view2131624556 = null;

    // Cleared last so the null check above still sees the target during cleanup.
    this.target = null;
  }
}
