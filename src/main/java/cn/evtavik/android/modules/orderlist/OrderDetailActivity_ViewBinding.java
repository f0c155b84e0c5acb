/*
 * Fills the view fields of an order detail activity from a layout, and sends clicks on four of
 * those views to the activity's onclick method, following Butter Knife's Unbinder contract. The
 * constructor finds each required view by resource id under the source view, casts it to the
 * field's type and stores it on the target. It also keeps the four clickable views in private
 * fields so that unbind can later detach their listeners. unbind nulls every bound field, clears
 * those listeners and drops the target, so each binding can be undone once; a second call throws.
 */
package cn.evtavik.android.modules.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

import com.duma.ld.mylibrary.SwitchView;

public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * The activity whose fields this binding fills. unbind sets it to null, and that null is also
   * the only marker that the binding has already been undone.
   */
  protected T target;

  /**
   * Holds the view bound under R.id.activity_order_detail_buchongziliao, so unbind can remove its
   * click listener later; it is null before the constructor runs and again after unbind.
   */
  private View view2131624521;

  /**
   * Holds the view bound under R.id.activity_order_detail_chejiahao; it is kept only so unbind can
   * clear its listener.
   */
  private View view2131624538;

  /**
   * Holds the view bound under R.id.activity_order_detail_jiaochezhaopian; it is kept only so
   * unbind can clear its listener.
   */
  private View view2131624539;

  /**
   * Holds the view bound under R.id.top_left. The target has no field for this view, so this is
   * the only reference the binding keeps to it.
   */
  private View view2131624486;

  /**
   * Must run on the UI thread after the target's layout is in place, because every lookup searches
   * source. Each view is required: if an id is absent, Butter Knife throws, and the message
   * includes the description string passed with the id. Views already assigned before a failure
   * stay set.
   */
  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.activity_order_detail_orderinfo_le = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_orderinfo_le, "field 'activity_order_detail_orderinfo_le'", LinearLayout.class);
    // One local is reused for each clickable view, because that view is needed twice: once for the
    // typed field assignment, and once for the listener and the retained reference.
    View view;
    // Finding and casting are done as two steps here, instead of with findRequiredViewAsType,
    // because the untyped View is still needed after the cast to attach the listener and fill
    // view2131624521.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_buchongziliao, "field 'activity_order_detail_buchongziliao' and method 'onclick'");
    target.activity_order_detail_buchongziliao = Utils.castView(view, R.id.activity_order_detail_buchongziliao, "field 'activity_order_detail_buchongziliao'", Button.class);
    view2131624521 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled, so a fast double tap reaches onclick once. All four listeners call the same
    // target.onclick, so that method has to tell the buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onclick can branch on p0's id, here
        // R.id.activity_order_detail_buchongziliao.
        target.onclick(p0);
      }
    });
    // Same pattern as the previous button: required lookup, cast to Button, keep the reference for
    // unbind, then route clicks to onclick.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_chejiahao, "field 'activity_order_detail_chejiahao' and method 'onclick'");
    target.activity_order_detail_chejiahao = Utils.castView(view, R.id.activity_order_detail_chejiahao, "field 'activity_order_detail_chejiahao'", Button.class);
    view2131624538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The third Button wired to onclick. Its reference goes into view2131624539, which unbind
    // later clears.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_jiaochezhaopian, "field 'activity_order_detail_jiaochezhaopian' and method 'onclick'");
    target.activity_order_detail_jiaochezhaopian = Utils.castView(view, R.id.activity_order_detail_jiaochezhaopian, "field 'activity_order_detail_jiaochezhaopian'", Button.class);
    view2131624539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The views from here on are only displayed, not clicked, so findRequiredViewAsType finds and
    // casts in one call. If the layout declares a different class under one of these ids, the cast
    // fails and the constructor throws.
    target.activity_order_detail_bianhao = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_bianhao, "field 'activity_order_detail_bianhao'", TextView.class);
    target.activity_order_kehu_name = Utils.findRequiredViewAsType(source, R.id.activity_order_kehu_name, "field 'activity_order_kehu_name'", TextView.class);
    target.activity_order_kehu_dianhua = Utils.findRequiredViewAsType(source, R.id.activity_order_kehu_dianhua, "field 'activity_order_kehu_dianhua'", TextView.class);
    target.activity_order_kehu_idcard = Utils.findRequiredViewAsType(source, R.id.activity_order_kehu_idcard, "field 'activity_order_kehu_idcard'", TextView.class);
    target.activity_order_kehu_bankcard = Utils.findRequiredViewAsType(source, R.id.activity_order_kehu_bankcard, "field 'activity_order_kehu_bankcard'", TextView.class);
    target.activity_order_gouche_fangan = Utils.findRequiredViewAsType(source, R.id.activity_order_gouche_fangan, "field 'activity_order_gouche_fangan'", TextView.class);
    target.activity_order_shoufu = Utils.findRequiredViewAsType(source, R.id.activity_order_shoufu, "field 'activity_order_shoufu'", TextView.class);
    target.activity_order_zhuqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_order_zhuqi_yuegong, "field 'activity_order_zhuqi_yuegong'", TextView.class);
    target.activity_order_zhanqi_yuegong = Utils.findRequiredViewAsType(source, R.id.activity_order_zhanqi_yuegong, "field 'activity_order_zhanqi_yuegong'", TextView.class);
    target.activity_order_zhuqi_weikuan = Utils.findRequiredViewAsType(source, R.id.activity_order_zhuqi_weikuan, "field 'activity_order_zhuqi_weikuan'", TextView.class);
    target.activity_order_dingdan_shengcheng_text = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_shengcheng_text, "field 'activity_order_dingdan_shengcheng_text'", TextView.class);
    target.activity_order_dingdan_chusheng_text = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_chusheng_text, "field 'activity_order_dingdan_chusheng_text'", TextView.class);
    target.activity_order_detail_buchongziliao_text = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_buchongziliao_text, "field 'activity_order_detail_buchongziliao_text'", TextView.class);
    target.activity_order_detail_fusheng_text = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_fusheng_text, "field 'activity_order_detail_fusheng_text'", TextView.class);
    target.activity_order_detail_qianyue_text = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_qianyue_text, "field 'activity_order_detail_qianyue_text'", TextView.class);
    target.activity_order_detail_tijiaoshoufu_text = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_tijiaoshoufu_text, "field 'activity_order_detail_tijiaoshoufu_text'", TextView.class);
    target.activity_order_detail_jiaoche_text = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_jiaoche_text, "field 'activity_order_detail_jiaoche_text'", TextView.class);
    // This group binds ImageView fields, so each layout element here must be an ImageView or a
    // subclass of it.
    target.activity_order_dingdan_shengcheng_image = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_shengcheng_image, "field 'activity_order_dingdan_shengcheng_image'", ImageView.class);
    target.activity_order_dingdan_chusheng_image = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_chusheng_image, "field 'activity_order_dingdan_chusheng_image'", ImageView.class);
    target.activity_order_dingdan_buchongziliao_image = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_buchongziliao_image, "field 'activity_order_dingdan_buchongziliao_image'", ImageView.class);
    target.activity_order_dingdan_fusheng_image = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_fusheng_image, "field 'activity_order_dingdan_fusheng_image'", ImageView.class);
    target.activity_order_dingdan_qianyue_image = Utils.findRequiredViewAsType(source, R.id.activity_order_dingdan_qianyue_image, "field 'activity_order_dingdan_qianyue_image'", ImageView.class);
    target.activity_order_detail_tijiaoshoufu_image = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_tijiaoshoufu_image, "field 'activity_order_detail_tijiaoshoufu_image'", ImageView.class);
    target.activity_order_detail_jiaoche_image = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_jiaoche_image, "field 'activity_order_detail_jiaoche_image'", ImageView.class);
    target.activity_order_qishu = Utils.findRequiredViewAsType(source, R.id.activity_order_qishu, "field 'activity_order_qishu'", TextView.class);
    target.activity_order_zhanqi_qishu = Utils.findRequiredViewAsType(source, R.id.activity_order_zhanqi_qishu, "field 'activity_order_zhanqi_qishu'", TextView.class);
    target.activity_orderstatus_chusheng_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_chusheng_title, "field 'activity_orderstatus_chusheng_title'", TextView.class);
    target.activity_orderstatus_buchongziliao_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_buchongziliao_title, "field 'activity_orderstatus_buchongziliao_title'", TextView.class);
    target.activity_orderstatus_fusheng_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_fusheng_title, "field 'activity_orderstatus_fusheng_title'", TextView.class);
    target.activity_orderstatus_qianyue_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_qianyue_title, "field 'activity_orderstatus_qianyue_title'", TextView.class);
    target.activity_orderstatus_tijiaoshoufukuan_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_tijiaoshoufukuan_title, "field 'activity_orderstatus_tijiaoshoufukuan_title'", TextView.class);
    target.activity_orderstatus_jiaoche_title = Utils.findRequiredViewAsType(source, R.id.activity_orderstatus_jiaoche_title, "field 'activity_orderstatus_jiaoche_title'", TextView.class);
    target.activity_order_cartype = Utils.findRequiredViewAsType(source, R.id.activity_order_cartype, "field 'activity_order_cartype'", TextView.class);
    target.activity_order_remark = Utils.findRequiredViewAsType(source, R.id.activity_order_remark, "field 'activity_order_remark'", TextView.class);
    target.activity_order_guishu = Utils.findRequiredViewAsType(source, R.id.activity_order_guishu, "field 'activity_order_guishu'", TextView.class);
    target.activity_order_reject = Utils.findRequiredViewAsType(source, R.id.activity_order_reject, "field 'activity_order_reject'", TextView.class);
    // Six numbered ImageView fields, im_order_line1 to im_order_line6, each bound from its own id
    // in the same way.
    target.im_order_line1 = Utils.findRequiredViewAsType(source, R.id.im_order_line1, "field 'im_order_line1'", ImageView.class);
    target.im_order_line2 = Utils.findRequiredViewAsType(source, R.id.im_order_line2, "field 'im_order_line2'", ImageView.class);
    target.im_order_line3 = Utils.findRequiredViewAsType(source, R.id.im_order_line3, "field 'im_order_line3'", ImageView.class);
    target.im_order_line4 = Utils.findRequiredViewAsType(source, R.id.im_order_line4, "field 'im_order_line4'", ImageView.class);
    target.im_order_line5 = Utils.findRequiredViewAsType(source, R.id.im_order_line5, "field 'im_order_line5'", ImageView.class);
    target.im_order_line6 = Utils.findRequiredViewAsType(source, R.id.im_order_line6, "field 'im_order_line6'", ImageView.class);
    // The layout element under R.id.switchview_clientinfo must be a SwitchView, or a subclass,
    // from the com.duma.ld.mylibrary package, or the cast throws.
    target.switchview_clientinfo = Utils.findRequiredViewAsType(source, R.id.switchview_clientinfo, "field 'switchview_clientinfo'", SwitchView.class);
    target.order_detail_progress = Utils.findRequiredViewAsType(source, R.id.order_detail_progress, "field 'order_detail_progress'", LinearLayout.class);
    target.rl_order3 = Utils.findRequiredViewAsType(source, R.id.rl_order3, "field 'rl_order3'", RelativeLayout.class);
    // top_left is bound only for its click; the description string names just the method. No
    // target field receives this view.
    view = Utils.findRequiredView(source, R.id.top_left, "method 'onclick'");
    view2131624486 = view;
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
    // The target is copied into a local so the fields can be nulled through it, while this.target
    // stays set until the last step.
    T target = this.target;
    // A null target means unbind has already run. Throwing here stops a repeat call from reaching
    // the listener fields, which are already null and would fail at setOnClickListener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set back to null, so the activity no longer holds
    // its views. Activity code that reads one of these fields after unbind gets null.
    target.activity_order_detail_orderinfo_le = null;
    target.activity_order_detail_buchongziliao = null;
    target.activity_order_detail_chejiahao = null;
    target.activity_order_detail_jiaochezhaopian = null;
    target.activity_order_detail_bianhao = null;
    target.activity_order_kehu_name = null;
    target.activity_order_kehu_dianhua = null;
    target.activity_order_kehu_idcard = null;
    target.activity_order_kehu_bankcard = null;
    target.activity_order_gouche_fangan = null;
    target.activity_order_shoufu = null;
    target.activity_order_zhuqi_yuegong = null;
    target.activity_order_zhanqi_yuegong = null;
    target.activity_order_zhuqi_weikuan = null;
    target.activity_order_dingdan_shengcheng_text = null;
    target.activity_order_dingdan_chusheng_text = null;
    target.activity_order_detail_buchongziliao_text = null;
    target.activity_order_detail_fusheng_text = null;
    target.activity_order_detail_qianyue_text = null;
    target.activity_order_detail_tijiaoshoufu_text = null;
    target.activity_order_detail_jiaoche_text = null;
    target.activity_order_dingdan_shengcheng_image = null;
    target.activity_order_dingdan_chusheng_image = null;
    target.activity_order_dingdan_buchongziliao_image = null;
    target.activity_order_dingdan_fusheng_image = null;
    target.activity_order_dingdan_qianyue_image = null;
    target.activity_order_detail_tijiaoshoufu_image = null;
    target.activity_order_detail_jiaoche_image = null;
    target.activity_order_qishu = null;
    target.activity_order_zhanqi_qishu = null;
    target.activity_orderstatus_chusheng_title = null;
    target.activity_orderstatus_buchongziliao_title = null;
    target.activity_orderstatus_fusheng_title = null;
    target.activity_orderstatus_qianyue_title = null;
    target.activity_orderstatus_tijiaoshoufukuan_title = null;
    target.activity_orderstatus_jiaoche_title = null;
    target.activity_order_cartype = null;
    target.activity_order_remark = null;
    target.activity_order_guishu = null;
    target.activity_order_reject = null;
    target.im_order_line1 = null;
    target.im_order_line2 = null;
    target.im_order_line3 = null;
    target.im_order_line4 = null;
    target.im_order_line5 = null;
    target.im_order_line6 = null;
    target.switchview_clientinfo = null;
    target.order_detail_progress = null;
    target.rl_order3 = null;

    // Each listener is removed before its reference is dropped. Otherwise the view would keep an
    // anonymous listener that still refers to the target.
    view2131624521.setOnClickListener(null);
    view2131624521 = null;
    view2131624538.setOnClickListener(null);
    view2131624538 = null;
    view2131624539.setOnClickListener(null);
    view2131624539 = null;
    // The top_left listener is cleared through view2131624486, since no target field refers to
    // that view.
    view2131624486.setOnClickListener(null);
    view2131624486 = null;

    // The target is cleared last; this null is what the check at the top of unbind tests for on a
    // later call.
    this.target = null;
  }
}
