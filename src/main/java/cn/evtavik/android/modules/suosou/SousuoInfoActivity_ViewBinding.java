/*
 * Binds SousuoInfoActivity's four view fields from a layout by id lookup and casting. Clicks on
 * the back view and on the search box go to target.onclick through debouncing listeners. The
 * constructor needs every listed id to be present in the layout. unbind clears the fields and
 * listeners and may run only once.
 */
package cn.evtavik.android.modules.suosou;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.widget.ListViewForScrollView;

public class SousuoInfoActivity_ViewBinding<T extends SousuoInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back view, and the next field holds the search box, so unbind can detach their
   * listeners.
   */
  private View view2131624577;

  private View view2131624578;

  @UiThread
  public SousuoInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activty_sousuoinfo_back, "field 'activty_sousuoinfo_back' and method 'onclick'");
    target.activty_sousuoinfo_back = Utils.castView(view, R.id.activty_sousuoinfo_back, "field 'activty_sousuoinfo_back'", RelativeLayout.class);
    view2131624577 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.ll_souuoinf_null = Utils.findRequiredViewAsType(source, R.id.ll_souuoinf_null, "field 'll_souuoinf_null'", LinearLayout.class);
    // The search box gets a click listener here even though it is an EditText. With focus turned
    // off in initData, this listener is how a tap reaches onclick.
    view = Utils.findRequiredView(source, R.id.activty_sousuoinfo_dingdan, "field 'activty_sousuoinfo_dingdan' and method 'onclick'");
    target.activty_sousuoinfo_dingdan = Utils.castView(view, R.id.activty_sousuoinfo_dingdan, "field 'activty_sousuoinfo_dingdan'", EditText.class);
    view2131624578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.lv_sousuoinfo = Utils.findRequiredViewAsType(source, R.id.lv_sousuoinfo, "field 'lv_sousuoinfo'", ListViewForScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activty_sousuoinfo_back = null;
    target.ll_souuoinf_null = null;
    target.activty_sousuoinfo_dingdan = null;
    target.lv_sousuoinfo = null;

    view2131624577.setOnClickListener(null);
    view2131624577 = null;
    view2131624578.setOnClickListener(null);
    view2131624578 = null;

    this.target = null;
  }
}
