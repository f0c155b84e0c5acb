/*
 * Connects the follow-up record activity's layout to its fields and its click handler. The
 * constructor looks up each required view in source, casts it to the field's type and stores it in
 * target. The ten views that react to clicks are also kept in private fields and given a
 * debouncing listener that forwards to target.onclick. unbind reverses this: it nulls every bound
 * field on target, removes the ten listeners, then drops target, so it must run once, after
 * construction; a second call throws.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.utils.EditTextWithScrollView;
import cn.evtavik.android.widget.MyRadioGroup;

public class FollowUpRecordActivity_ViewBinding<T extends FollowUpRecordActivity> implements Unbinder {
  /**
   * Set once in the constructor and cleared last in unbind; its null value is what makes a
   * repeated unbind throw.
   */
  protected T target;

  /**
   * This and the nine fields below each keep one clickable view, so unbind can remove its
   * listener, including for the save button, which has no field on target.
   */
  private View view2131624318;

  private View view2131624330;

  private View view2131624329;

  private View view2131624319;

  private View view2131624343;

  private View view2131624327;

  private View view2131624345;

  private View view2131624346;

  private View view2131624347;

  private View view2131624348;

  /**
   * Must run on the main thread, with source being the inflated root that holds every id used
   * here. A missing id or a view of the wrong class makes Utils throw an IllegalStateException
   * whose message uses the quoted field and method text, so the layout and this list must stay in
   * step.
   */
  @UiThread
  public FollowUpRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views with both a field and a click handler take three steps: find the view, cast it into
    // the target field, then remember it and attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_followuprecord_back, "field 'tv_followuprecord_back' and method 'onclick'");
    target.tv_followuprecord_back = Utils.castView(view, R.id.tv_followuprecord_back, "field 'tv_followuprecord_back'", TextView.class);
    view2131624318 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its reset is posted back to the
    // main thread, so a fast double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view here calls the same onclick, which has to tell them apart by the id
        // of the view it is given.
        target.onclick(p0);
      }
    });
    // Views that only need a field use findRequiredViewAsType, which does the lookup and the cast
    // in one call and keeps no reference here.
    target.tv_managerassign_followtime = Utils.findRequiredViewAsType(source, R.id.tv_managerassign_followtime, "field 'tv_managerassign_followtime'", TextView.class);
    target.tv_managerassign_commenttime_type = Utils.findRequiredViewAsType(source, R.id.tv_managerassign_commenttime_type, "field 'tv_managerassign_commenttime_type'", TextView.class);
    target.et_managerassign_commenttime = Utils.findRequiredViewAsType(source, R.id.et_managerassign_commenttime, "field 'et_managerassign_commenttime'", EditText.class);
    target.tv_followuprecord_pre_level = Utils.findRequiredViewAsType(source, R.id.tv_followuprecord_pre_level, "field 'tv_followuprecord_pre_level'", TextView.class);
    target.tv_managerassign_next_follow_time = Utils.findRequiredViewAsType(source, R.id.tv_managerassign_next_follow_time, "field 'tv_managerassign_next_follow_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_managerassign_likecar, "field 'tv_managerassign_likecar' and method 'onclick'");
    target.tv_managerassign_likecar = Utils.castView(view, R.id.tv_managerassign_likecar, "field 'tv_managerassign_likecar'", TextView.class);
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tv_followuprecord_level = Utils.findRequiredViewAsType(source, R.id.tv_followuprecord_level, "field 'tv_followuprecord_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_managerassign_likecar, "field 'rl_managerassign_likecar' and method 'onclick'");
    target.rl_managerassign_likecar = Utils.castView(view, R.id.rl_managerassign_likecar, "field 'rl_managerassign_likecar'", RelativeLayout.class);
    view2131624329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.et_followuprecord_record = Utils.findRequiredViewAsType(source, R.id.et_followuprecord_record, "field 'et_followuprecord_record'", EditTextWithScrollView.class);
    view = Utils.findRequiredView(source, R.id.rl_managerassign_followtime, "field 'rl_managerassign_followtime' and method 'onclick'");
    target.rl_managerassign_followtime = Utils.castView(view, R.id.rl_managerassign_followtime, "field 'rl_managerassign_followtime'", RelativeLayout.class);
    view2131624319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_managerassign_next_follow_time, "field 'rl_managerassign_next_follow_time' and method 'onclick'");
    target.rl_managerassign_next_follow_time = Utils.castView(view, R.id.rl_managerassign_next_follow_time, "field 'rl_managerassign_next_follow_time'", RelativeLayout.class);
    view2131624343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_managerassign_commenttime, "field 'rl_managerassign_commenttime' and method 'onclick'");
    target.rl_managerassign_commenttime = Utils.castView(view, R.id.rl_managerassign_commenttime, "field 'rl_managerassign_commenttime'", RelativeLayout.class);
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // MyRadioGroup is the app's own class, so the layout must declare these two ids with that
    // class or the cast fails.
    target.rg_followuprecord_mode = Utils.findRequiredViewAsType(source, R.id.rg_followuprecord_mode, "field 'rg_followuprecord_mode'", MyRadioGroup.class);
    target.rg_followuprecord_level = Utils.findRequiredViewAsType(source, R.id.rg_followuprecord_level, "field 'rg_followuprecord_level'", MyRadioGroup.class);
    target.rb_followuprecord_phone = Utils.findRequiredViewAsType(source, R.id.rb_followuprecord_phone, "field 'rb_followuprecord_phone'", RadioButton.class);
    target.rb_followuprecord_daodian = Utils.findRequiredViewAsType(source, R.id.rb_followuprecord_daodian, "field 'rb_followuprecord_daodian'", RadioButton.class);
    target.rb_followuprecord_mesg = Utils.findRequiredViewAsType(source, R.id.rb_followuprecord_mesg, "field 'rb_followuprecord_mesg'", RadioButton.class);
    target.rb_followuprecord_wechat = Utils.findRequiredViewAsType(source, R.id.rb_followuprecord_wechat, "field 'rb_followuprecord_wechat'", RadioButton.class);
    // Bound as a RadioButton, unlike the two MyRadioGroup lookups above it.
    target.rg_followuprecord_weizhi = Utils.findRequiredViewAsType(source, R.id.rg_followuprecord_weizhi, "field 'rg_followuprecord_weizhi'", RadioButton.class);
    // The three image views go to the same onclick as the views above.
    view = Utils.findRequiredView(source, R.id.im_upload_iamge1, "field 'im_upload_iamge1' and method 'onclick'");
    target.im_upload_iamge1 = Utils.castView(view, R.id.im_upload_iamge1, "field 'im_upload_iamge1'", ImageView.class);
    view2131624345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_upload_iamge2, "field 'im_upload_iamge2' and method 'onclick'");
    target.im_upload_iamge2 = Utils.castView(view, R.id.im_upload_iamge2, "field 'im_upload_iamge2'", ImageView.class);
    view2131624346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_upload_iamge3, "field 'im_upload_iamge3' and method 'onclick'");
    target.im_upload_iamge3 = Utils.castView(view, R.id.im_upload_iamge3, "field 'im_upload_iamge3'", ImageView.class);
    view2131624347 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The save button is only wired for clicks and gets no field on target, so view2131624348 is
    // the only reference to it kept here.
    view = Utils.findRequiredView(source, R.id.bt_followuprecord_save, "method 'onclick'");
    view2131624348 = view;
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
    // Reading target into a local first lets the null check catch a second unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field stops the activity from holding views after unbind; activity code that
    // runs later sees null in these fields.
    target.tv_followuprecord_back = null;
    target.tv_managerassign_followtime = null;
    target.tv_managerassign_commenttime_type = null;
    target.et_managerassign_commenttime = null;
    target.tv_followuprecord_pre_level = null;
    target.tv_managerassign_next_follow_time = null;
    target.tv_managerassign_likecar = null;
    target.tv_followuprecord_level = null;
    target.rl_managerassign_likecar = null;
    target.et_followuprecord_record = null;
    target.rl_managerassign_followtime = null;
    target.rl_managerassign_next_follow_time = null;
    target.rl_managerassign_commenttime = null;
    target.rg_followuprecord_mode = null;
    target.rg_followuprecord_level = null;
    target.rb_followuprecord_phone = null;
    target.rb_followuprecord_daodian = null;
    target.rb_followuprecord_mesg = null;
    target.rb_followuprecord_wechat = null;
    target.rg_followuprecord_weizhi = null;
    target.im_upload_iamge1 = null;
    target.im_upload_iamge2 = null;
    target.im_upload_iamge3 = null;

    // Listeners are cleared through the stored views rather than target's fields, which are
    // already null at this point; each view drops its listener, then the reference is released.
    view2131624318.setOnClickListener(null);
    view2131624318 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624319.setOnClickListener(null);
    view2131624319 = null;
    view2131624343.setOnClickListener(null);
    view2131624343 = null;
    view2131624327.setOnClickListener(null);
    view2131624327 = null;
    view2131624345.setOnClickListener(null);
    view2131624345 = null;
    view2131624346.setOnClickListener(null);
    view2131624346 = null;
    view2131624347.setOnClickListener(null);
    view2131624347 = null;
    view2131624348.setOnClickListener(null);
    view2131624348 = null;

    // Cleared last, so any later unbind fails at the check above.
    this.target = null;
  }
}
