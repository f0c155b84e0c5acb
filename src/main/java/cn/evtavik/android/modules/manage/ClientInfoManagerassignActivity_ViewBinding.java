/*
 * Connects the activity's bound fields and its onclick handler to views in the inflated layout.
 * The constructor looks up each required view, casts it to the field's type and stores it on the
 * target. It gives the back label and the confirm button listeners that forward clicks to
 * target.onclick. Those two views are kept so unbind can detach their listeners. unbind clears
 * everything and may run only once.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;

public class ClientInfoManagerassignActivity_ViewBinding<T extends ClientInfoManagerassignActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the back label's click listener.
   */
  private View view2131624219;

  private View view2131624222;

  @UiThread
  public ClientInfoManagerassignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout, and the description names the
    // field and method that needed it.
    view = Utils.findRequiredView(source, R.id.tv_managerassign_back, "field 'tv_managerassign_back' and method 'onclick'");
    target.tv_managerassign_back = Utils.castView(view, R.id.tv_managerassign_back, "field 'tv_managerassign_back'", TextView.class);
    view2131624219 = view;
    // The debouncing listener drops a click that arrives too soon after the last one, then passes
    // the view to onclick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.by_managerassign_ok, "field 'by_managerassign_ok' and method 'onclick'");
    target.by_managerassign_ok = Utils.castView(view, R.id.by_managerassign_ok, "field 'by_managerassign_ok'", Button.class);
    view2131624222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The list needs no click binding here, because the activity adds its item listener once data
    // arrives.
    target.lv_managerassign = Utils.findRequiredViewAsType(source, R.id.lv_managerassign, "field 'lv_managerassign'", HomeListForScallView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_managerassign_back = null;
    target.by_managerassign_ok = null;
    target.lv_managerassign = null;

    // Detaching the listeners stops the views from calling back into a target whose fields are now
    // null.
    view2131624219.setOnClickListener(null);
    view2131624219 = null;
    view2131624222.setOnClickListener(null);
    view2131624222 = null;

    this.target = null;
  }
}
