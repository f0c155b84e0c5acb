/*
 * Connects the like-car activity's layout to its four view fields and routes clicks on the back
 * text view through a debouncing listener to target.onclick. unbind nulls the fields, removes that
 * listener and drops target; a second call throws because target is already null.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.WebProgressBarView;

public class FollowUpRecordLikeCarActivity_ViewBinding<T extends FollowUpRecordLikeCarActivity> implements Unbinder {
  protected T target;

  private View view2131624349;

  /**
   * Must run on the main thread; each lookup throws if source lacks the id or the view has another
   * class, so the WebView and progress bar must be in the inflated layout.
   */
  @UiThread
  public FollowUpRecordLikeCarActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_likecar_backto, "field 'tv_likecar_backto' and method 'onclick'");
    target.tv_likecar_backto = Utils.castView(view, R.id.tv_likecar_backto, "field 'tv_likecar_backto'", TextView.class);
    view2131624349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_tongyong_webview = Utils.findRequiredViewAsType(source, R.id.activity_tongyong_webview, "field 'activity_tongyong_webview'", WebView.class);
    target.activity_tongyong_content = Utils.findRequiredViewAsType(source, R.id.activity_tongyong_content, "field 'activity_tongyong_content'", LinearLayout.class);
    target.activity_tongyong_webprogress = Utils.findRequiredViewAsType(source, R.id.activity_tongyong_webprogress, "field 'activity_tongyong_webprogress'", WebProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_likecar_backto = null;
    target.activity_tongyong_webview = null;
    target.activity_tongyong_content = null;
    target.activity_tongyong_webprogress = null;

    // The stored view keeps the reference needed to clear the listener after tv_likecar_backto has
    // been nulled above.
    view2131624349.setOnClickListener(null);
    view2131624349 = null;

    this.target = null;
  }
}
