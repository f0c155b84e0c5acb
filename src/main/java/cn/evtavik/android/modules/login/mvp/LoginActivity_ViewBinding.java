/*
 * Binds fourteen views of the login layout into LoginActivity's fields and sends clicks on five of
 * them to its onclick. Views that only need a field are found and cast in one step with
 * findRequiredViewAsType. The five clickable views are found with findRequiredView, cast into
 * their field, kept privately and given a debounced listener. unbind nulls all fourteen fields,
 * detaches the five listeners and clears the target, so it can run once per binding.
 */
package cn.evtavik.android.modules.login.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  /**
   * unbind sets this to null at its end; its null check then turns a second unbind into an
   * IllegalStateException.
   */
  protected T target;

  /**
   * Each of the five private View fields is set in the constructor and kept only so unbind can
   * remove its listener.
   */
  private View view2131624418;

  private View view2131624413;

  private View view2131624412;

  private View view2131624417;

  private View view2131624414;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class throws here, with the quoted field name in the
    // message. The constructor either fills every field or stops at the first failure.
    target.login_username = Utils.findRequiredViewAsType(source, R.id.login_username, "field 'login_username'", EditText.class);
    target.login_passworld = Utils.findRequiredViewAsType(source, R.id.login_passworld, "field 'login_passworld'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_left, "field 'activity_login_left' and method 'onclick'");
    target.activity_login_left = Utils.castView(view, R.id.activity_login_left, "field 'activity_login_left'", TextView.class);
    view2131624418 = view;
    // All five listeners forward to the same target.onclick, which switches on the view id.
    // Debouncing drops a click that arrives before the re-enable posted by the previous click has
    // run, such as a fast double tap on the login button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_login_select_text_le = Utils.findRequiredViewAsType(source, R.id.activity_login_select_text_le, "field 'activity_login_select_text_le'", LinearLayout.class);
    target.login_username_le = Utils.findRequiredViewAsType(source, R.id.login_username_le, "field 'login_username_le'", LinearLayout.class);
    target.login_sms_username_le = Utils.findRequiredViewAsType(source, R.id.login_sms_username_le, "field 'login_sms_username_le'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_login_forget_passworld_text, "field 'activity_login_forget_passworld_text' and method 'onclick'");
    target.activity_login_forget_passworld_text = Utils.castView(view, R.id.activity_login_forget_passworld_text, "field 'activity_login_forget_passworld_text'", TextView.class);
    view2131624413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.activity_login_sms_username = Utils.findRequiredViewAsType(source, R.id.activity_login_sms_username, "field 'activity_login_sms_username'", EditText.class);
    target.activity_login_Li = Utils.findRequiredViewAsType(source, R.id.activity_login_Li, "field 'activity_login_Li'", LinearLayout.class);
    target.activity_login_title = Utils.findRequiredViewAsType(source, R.id.activity_login_title, "field 'activity_login_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_login_get_smscode, "field 'activity_login_get_smscode' and method 'onclick'");
    target.activity_login_get_smscode = Utils.castView(view, R.id.activity_login_get_smscode, "field 'activity_login_get_smscode'", Button.class);
    view2131624412 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.login_sms_code = Utils.findRequiredViewAsType(source, R.id.login_sms_code, "field 'login_sms_code'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_login_iphone_text, "field 'activity_login_iphone_text' and method 'onclick'");
    target.activity_login_iphone_text = Utils.castView(view, R.id.activity_login_iphone_text, "field 'activity_login_iphone_text'", TextView.class);
    view2131624417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_bt, "field 'login_bt' and method 'onclick'");
    target.login_bt = Utils.castView(view, R.id.login_bt, "field 'login_bt'", Button.class);
    view2131624414 = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.login_username = null;
    target.login_passworld = null;
    target.activity_login_left = null;
    target.activity_login_select_text_le = null;
    target.login_username_le = null;
    target.login_sms_username_le = null;
    target.activity_login_forget_passworld_text = null;
    target.activity_login_sms_username = null;
    target.activity_login_Li = null;
    target.activity_login_title = null;
    target.activity_login_get_smscode = null;
    target.login_sms_code = null;
    target.activity_login_iphone_text = null;
    target.login_bt = null;

    view2131624418.setOnClickListener(null);
    view2131624418 = null;
    view2131624413.setOnClickListener(null);
    view2131624413 = null;
    view2131624412.setOnClickListener(null);
    view2131624412 = null;
    view2131624417.setOnClickListener(null);
    view2131624417 = null;
    view2131624414.setOnClickListener(null);
    view2131624414 = null;

    this.target = null;
  }
}
