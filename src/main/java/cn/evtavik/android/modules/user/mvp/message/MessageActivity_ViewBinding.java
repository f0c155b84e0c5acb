/*
 * Connects MessageActivity's annotated fields and click handler to views in the source hierarchy,
 * and clears them again on unbind. The constructor looks up each required view by id and casts it.
 * It also wires top_left to a debounced listener that calls onclick, and keeps that view so unbind
 * can detach the listener. unbind works only once.
 */
package cn.evtavik.android.modules.user.mvp.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.widget.ListViewForScrollView;

import com.cjj.MaterialRefreshLayout;

public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  private View topLeftView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.activity_message_list = Utils.findRequiredViewAsType(source, R.id.activity_message_list, "field 'activity_message_list'", ListViewForScrollView.class);
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    View view;
    // top_left is looked up as a plain View first, so it can both receive the click listener and
    // be cast for the field.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.activity_message_refresh = Utils.findRequiredViewAsType(source, R.id.activity_message_refresh, "field 'activity_message_refresh'", MaterialRefreshLayout.class);
  }

  /**
   * Clears the bound fields, removes the listener from the stored top_left view, and drops the
   * target. Because the target is cleared, a second call throws IllegalStateException.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_message_list = null;
    target.top_title = null;
    target.top_left = null;
    target.activity_message_refresh = null;

    topLeftView.setOnClickListener(null);
    topLeftView = null;

    this.target = null;
  }
}
