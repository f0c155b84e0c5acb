/*
 * Connects SetPassworldActivity's annotated fields and click handler to its layout. The
 * constructor looks up the title and the three EditTexts by id, throwing if any is missing or of
 * the wrong type. It then wires the top-left and save views to onclick through debouncing
 * listeners. unbind reverses this: it nulls the target's fields, detaches both listeners and drops
 * the target, so a second call throws.
 */
package cn.evtavik.android.modules.user.mvp.setpassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class SetPassworldActivity_ViewBinding<T extends SetPassworldActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can later remove this view's click listener.
   */
  private View topLeftView;

  private View saveView;

  @UiThread
  public SetPassworldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    target.activity_setpassworld_old = Utils.findRequiredViewAsType(source, R.id.activity_setpassworld_old, "field 'activity_setpassworld_old'", EditText.class);
    target.activity_setpassworld_new = Utils.findRequiredViewAsType(source, R.id.activity_setpassworld_new, "field 'activity_setpassworld_new'", EditText.class);
    target.activity_setpassworld_sure = Utils.findRequiredViewAsType(source, R.id.activity_setpassworld_sure, "field 'activity_setpassworld_sure'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    topLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_setpassworld_save, "method 'onclick'");
    saveView = view;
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
    // target is nulled at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.top_title = null;
    target.activity_setpassworld_old = null;
    target.activity_setpassworld_new = null;
    target.activity_setpassworld_sure = null;

    // Listeners are removed before the view references are dropped, because each anonymous
    // listener holds the target.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
