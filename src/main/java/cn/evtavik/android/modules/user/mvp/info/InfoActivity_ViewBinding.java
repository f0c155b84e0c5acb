/*
 * Connects the views of InfoActivity's layout to that activity's fields and routes their clicks to
 * its onclick method. The constructor looks up each view in source, casts the ones that have
 * fields on the target, and attaches a DebouncingOnClickListener that forwards to target.onclick;
 * unbind reverses all of this. The binding holds the target and every clicked view until unbind,
 * which may run at most once and only after the constructor has finished. Eleven target fields are
 * filled, three text views and eight image views, and fifteen views get listeners, including five
 * save views that have no field.
 */
package cn.evtavik.android.modules.user.mvp.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

/**
 * T allows a subclass of InfoActivity to be bound by the same code; the target's fields are
 * assigned directly, so they must be visible from this package.
 */
public class InfoActivity_ViewBinding<T extends InfoActivity> implements Unbinder {
  /**
   * Kept only so unbind can clear the fields; unbind sets it to null, which is how a second call
   * is detected.
   */
  protected T target;

  /**
   * Each view2131... field keeps one view that received a click listener, so unbind can detach it;
   * the five save views are reachable only through these fields.
   */
  private View view2131624486;

  private View view2131624592;

  private View view2131624376;

  private View view2131624377;

  private View view2131624379;

  private View view2131624381;

  private View view2131624383;

  private View view2131624384;

  private View view2131624386;

  private View view2131624387;

  private View view2131624378;

  private View view2131624380;

  private View view2131624382;

  private View view2131624385;

  private View view2131624388;

  /**
   * Must run on the main thread, where Android views may be touched. Every lookup is required: if
   * source lacks an id, or a view is not of the cast type, Butter Knife's Utils throws
   * IllegalStateException naming the quoted field or method, and assignments made before that
   * point stay in place.
   */
  @UiThread
  public InfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each looked-up view; its value is copied into a field before the next lookup
    // overwrites it.
    View view;
    // top_title is only bound and not clickable, so it gets no stored view and no listener.
    target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
    // The untyped lookup is used here because the same view is needed both for the cast and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
    target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
    view2131624486 = view;
    // DebouncingOnClickListener lets one click through and drops further clicks on any debounced
    // view until the main thread's queue runs again, so a double tap does not call onclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured by this listener, so each listener
        // keeps the activity reachable until unbind removes it.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
    target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
    view2131624592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The eight upload image views are bound the same way, cast to ImageView and wired to the same
    // onclick, which can tell them apart only by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge1, "field 'activity_upload_iamge1' and method 'onclick'");
    target.activity_upload_iamge1 = Utils.castView(view, R.id.activity_upload_iamge1, "field 'activity_upload_iamge1'", ImageView.class);
    view2131624376 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge2, "field 'activity_upload_iamge2' and method 'onclick'");
    target.activity_upload_iamge2 = Utils.castView(view, R.id.activity_upload_iamge2, "field 'activity_upload_iamge2'", ImageView.class);
    view2131624377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge3, "field 'activity_upload_iamge3' and method 'onclick'");
    target.activity_upload_iamge3 = Utils.castView(view, R.id.activity_upload_iamge3, "field 'activity_upload_iamge3'", ImageView.class);
    view2131624379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge4, "field 'activity_upload_iamge4' and method 'onclick'");
    target.activity_upload_iamge4 = Utils.castView(view, R.id.activity_upload_iamge4, "field 'activity_upload_iamge4'", ImageView.class);
    view2131624381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge5, "field 'activity_upload_iamge5' and method 'onclick'");
    target.activity_upload_iamge5 = Utils.castView(view, R.id.activity_upload_iamge5, "field 'activity_upload_iamge5'", ImageView.class);
    view2131624383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge6, "field 'activity_upload_iamge6' and method 'onclick'");
    target.activity_upload_iamge6 = Utils.castView(view, R.id.activity_upload_iamge6, "field 'activity_upload_iamge6'", ImageView.class);
    view2131624384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge7, "field 'activity_upload_iamge7' and method 'onclick'");
    target.activity_upload_iamge7 = Utils.castView(view, R.id.activity_upload_iamge7, "field 'activity_upload_iamge7'", ImageView.class);
    view2131624386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_upload_iamge8, "field 'activity_upload_iamge8' and method 'onclick'");
    target.activity_upload_iamge8 = Utils.castView(view, R.id.activity_upload_iamge8, "field 'activity_upload_iamge8'", ImageView.class);
    view2131624387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The five save views are looked up for their clicks only; nothing is written to the target,
    // so the description names just the method.
    view = Utils.findRequiredView(source, R.id.activity_info_save1, "method 'onclick'");
    view2131624378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_save2, "method 'onclick'");
    view2131624380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_save3, "method 'onclick'");
    view2131624382 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_save4, "method 'onclick'");
    view2131624385 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_info_save5, "method 'onclick'");
    view2131624388 = view;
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
    // Read once into a local so the check and all the clearing below use the same reference.
    T target = this.target;
    // A second call finds target null and fails here, before it would dereference the already
    // nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every target field the constructor assigned, in the same order they were bound.
    target.top_title = null;
    target.top_left = null;
    target.top_title_right = null;
    target.activity_upload_iamge1 = null;
    target.activity_upload_iamge2 = null;
    target.activity_upload_iamge3 = null;
    target.activity_upload_iamge4 = null;
    target.activity_upload_iamge5 = null;
    target.activity_upload_iamge6 = null;
    target.activity_upload_iamge7 = null;
    target.activity_upload_iamge8 = null;

    // Removing each listener breaks the link from the view back to target through the captured
    // parameter; the stored view is then nulled so this binding holds no views.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;
    view2131624592.setOnClickListener(null);
    view2131624592 = null;
    view2131624376.setOnClickListener(null);
    view2131624376 = null;
    view2131624377.setOnClickListener(null);
    view2131624377 = null;
    view2131624379.setOnClickListener(null);
    view2131624379 = null;
    view2131624381.setOnClickListener(null);
    view2131624381 = null;
    view2131624383.setOnClickListener(null);
    view2131624383 = null;
    view2131624384.setOnClickListener(null);
    view2131624384 = null;
    view2131624386.setOnClickListener(null);
    view2131624386 = null;
    view2131624387.setOnClickListener(null);
    view2131624387 = null;
    view2131624378.setOnClickListener(null);
    view2131624378 = null;
    view2131624380.setOnClickListener(null);
    view2131624380 = null;
    view2131624382.setOnClickListener(null);
    view2131624382 = null;
    view2131624385.setOnClickListener(null);
    view2131624385 = null;
    view2131624388.setOnClickListener(null);
    view2131624388 = null;

    // Done last, after all views are released, so any later unbind call fails at the check above.
    this.target = null;
  }
}
