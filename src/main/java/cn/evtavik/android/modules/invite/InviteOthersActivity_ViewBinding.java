/*
 * Wires three views of the InviteOthersActivity layout into the activity's fields and sends their
 * clicks to its onclick method. The constructor finds each view under the source root, casts it
 * into the target field, keeps it in a private field and attaches a debounced listener. unbind
 * undoes this and can run once per binding.
 */
package cn.evtavik.android.modules.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class InviteOthersActivity_ViewBinding<T extends InviteOthersActivity> implements Unbinder {
  /**
   * unbind sets this to null at its end, and its null check uses that to reject a second call.
   */
  protected T target;

  /**
   * This and the two View fields below exist only so unbind can remove the listeners the
   * constructor attached.
   */
  private View view2131624400;

  private View view2131624397;

  private View view2131624398;

  @UiThread
  public InviteOthersActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing under source and puts this text in the message.
    // A layout without any of the three views therefore fails during binding.
    view = Utils.findRequiredView(source, R.id.activity_inviteothers_guize, "field 'activity_inviteothers_guize' and method 'onclick'");
    target.activity_inviteothers_guize = Utils.castView(view, R.id.activity_inviteothers_guize, "field 'activity_inviteothers_guize'", ImageView.class);
    view2131624400 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable posted by the
    // previous click has run. Only then does it call doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_inviteothers_left, "field 'tv_inviteothers_left' and method 'onclick'");
    target.tv_inviteothers_left = Utils.castView(view, R.id.tv_inviteothers_left, "field 'tv_inviteothers_left'", TextView.class);
    view2131624397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_inviteothers_fenxiang, "field 'activity_inviteothers_fenxiang' and method 'onclick'");
    target.activity_inviteothers_fenxiang = Utils.castView(view, R.id.activity_inviteothers_fenxiang, "field 'activity_inviteothers_fenxiang'", TextView.class);
    view2131624398 = view;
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
    // A repeated unbind stops here before it touches the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activity_inviteothers_guize = null;
    target.tv_inviteothers_left = null;
    target.activity_inviteothers_fenxiang = null;

    view2131624400.setOnClickListener(null);
    view2131624400 = null;
    view2131624397.setOnClickListener(null);
    view2131624397 = null;
    view2131624398.setOnClickListener(null);
    view2131624398 = null;

    this.target = null;
  }
}
