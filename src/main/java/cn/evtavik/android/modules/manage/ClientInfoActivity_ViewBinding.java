/*
 * Binds the client-info screen's views into the fields of a ClientInfoActivity and wires seven of
 * them to the activity's single onclick handler. The constructor looks up every view by id inside
 * the given source view and casts it to its field type. It also keeps each clickable view in a
 * field of its own. unbind later clears the same set: it nulls the activity's fields and detaches
 * the listeners. The constructor runs before unbind, and unbind may succeed only once, because a
 * second call finds target already null and throws.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;
import cn.evtavik.android.custom.HomeListForScallView;
import cn.evtavik.android.widget.StretchScrollView;

/**
 * Implements Butterknife's Unbinder so the owner can release all view references with one unbind
 * call; the type parameter T lets a subclass of ClientInfoActivity reuse these bindings.
 */
public class ClientInfoActivity_ViewBinding<T extends ClientInfoActivity> implements Unbinder {
    /**
     * Held until unbind so the activity's fields can be cleared; once it is null the bindings
     * count as released, and the guard in unbind tests for that.
     */
    protected T target;
    /**
     * The seven click-view fields exist only so unbind can remove the listeners installed here;
     * the activity's fields are nulled first, so these become the only remaining handles.
     */
    private View backClickView;
    private View genjingClickView;
    private View bottomPhoneClickView;
    private View bottomFendanClickView;
    private View bottomJinjianClickView;
    private View bottomGenjinClickView;
    private View bottomYuangongClickView;
    @UiThread
    public ClientInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are fetched as a plain View first, so one reference can be cast into the
        // activity field and also receive a listener.
        view = Utils.findRequiredView(source, R.id.tv_clientinfo_back, "field 'tv_clientinfo_back' and method 'onclick'");
        target.tv_clientinfo_back = Utils.castView(view, R.id.tv_clientinfo_back, "field 'tv_clientinfo_back'", TextView.class);
        backClickView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled and then forwards to doClick; every such listener here calls the same
        // target.onclick, which must tell the sources apart by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so this binding
        // keeps no separate field for them.
        target.tv_clientinfo_name = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_name, "field 'tv_clientinfo_name'", TextView.class);
        target.tv_fregment_manage_toptitle = Utils.findRequiredViewAsType(source, R.id.tv_fregment_manage_toptitle, "field 'tv_fregment_manage_toptitle'", TextView.class);
        target.tv_clientinfo_phonenum = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_phonenum, "field 'tv_clientinfo_phonenum'", TextView.class);
        target.tv_clientinfo_idnum = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_idnum, "field 'tv_clientinfo_idnum'", TextView.class);
        target.tv_clientinfo_time1 = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_time1, "field 'tv_clientinfo_time1'", TextView.class);
        target.tv_clientinfo_likecar = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_likecar, "field 'tv_clientinfo_likecar'", TextView.class);
        target.tv_clientinfo_time2 = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_time2, "field 'tv_clientinfo_time2'", TextView.class);
        target.tv_clientinfo_guishuname = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_guishuname, "field 'tv_clientinfo_guishuname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clientinfo_genjing, "field 'tv_clientinfo_genjing' and method 'onclick'");
        target.tv_clientinfo_genjing = Utils.castView(view, R.id.tv_clientinfo_genjing, "field 'tv_clientinfo_genjing'", TextView.class);
        genjingClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_clientinfo_level = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_level, "field 'tv_clientinfo_level'", TextView.class);
        // The order list is cast to the project's HomeListForScallView, so the layout must declare
        // that class at this id or the cast fails.
        target.lv_clientinfo = Utils.findRequiredViewAsType(source, R.id.lv_clientinfo, "field 'lv_clientinfo'", HomeListForScallView.class);
        view = Utils.findRequiredView(source, R.id.tv_clientinfo_bottom_phone, "field 'tv_clientinfo_bottom_phone' and method 'onclick'");
        target.tv_clientinfo_bottom_phone = Utils.castView(view, R.id.tv_clientinfo_bottom_phone, "field 'tv_clientinfo_bottom_phone'", TextView.class);
        bottomPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clientinfo_bottom_fendan, "field 'tv_clientinfo_bottom_fendan' and method 'onclick'");
        target.tv_clientinfo_bottom_fendan = Utils.castView(view, R.id.tv_clientinfo_bottom_fendan, "field 'tv_clientinfo_bottom_fendan'", TextView.class);
        bottomFendanClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tv_clientinfo_isDindan = Utils.findRequiredViewAsType(source, R.id.tv_clientinfo_isDindan, "field 'tv_clientinfo_isDindan'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_clientinfo_bottom_jinjian, "field 'tv_clientinfo_bottom_jinjian' and method 'onclick'");
        target.tv_clientinfo_bottom_jinjian = Utils.castView(view, R.id.tv_clientinfo_bottom_jinjian, "field 'tv_clientinfo_bottom_jinjian'", TextView.class);
        bottomJinjianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_clientinfo_bottom = Utils.findRequiredViewAsType(source, R.id.ll_clientinfo_bottom, "field 'll_clientinfo_bottom'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_clientinfo_bottom_genjin, "field 'bt_clientinfo_bottom_genjin' and method 'onclick'");
        // This click target is a Button rather than a TextView, so the activity field must be
        // typed Button to match the cast.
        target.bt_clientinfo_bottom_genjin = Utils.castView(view, R.id.bt_clientinfo_bottom_genjin, "field 'bt_clientinfo_bottom_genjin'", Button.class);
        bottomGenjinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_clientinfo_idnum = Utils.findRequiredViewAsType(source, R.id.ll_clientinfo_idnum, "field 'll_clientinfo_idnum'", LinearLayout.class);
        // This click target is a LinearLayout, so a click anywhere in that row reaches onclick.
        view = Utils.findRequiredView(source, R.id.ll_clientinfo_bottom_yuangong, "field 'll_clientinfo_bottom_yuangong' and method 'onclick'");
        target.ll_clientinfo_bottom_yuangong = Utils.castView(view, R.id.ll_clientinfo_bottom_yuangong, "field 'll_clientinfo_bottom_yuangong'", LinearLayout.class);
        bottomYuangongClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_clientinfo_bottom_evtavik = Utils.findRequiredViewAsType(source, R.id.ll_clientinfo_bottom_evtavik, "field 'll_clientinfo_bottom_evtavik'", LinearLayout.class);
        target.sv_clientinfo = Utils.findRequiredViewAsType(source, R.id.sv_clientinfo, "field 'sv_clientinfo'", StretchScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Rejects a second unbind, because the first call leaves target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the activity's fields drops its references into the view tree, so later use of
        // them from the activity gives a NullPointerException instead of touching detached views.
        target.tv_clientinfo_back = null;
        target.tv_clientinfo_name = null;
        target.tv_fregment_manage_toptitle = null;
        target.tv_clientinfo_phonenum = null;
        target.tv_clientinfo_idnum = null;
        target.tv_clientinfo_time1 = null;
        target.tv_clientinfo_likecar = null;
        target.tv_clientinfo_time2 = null;
        target.tv_clientinfo_guishuname = null;
        target.tv_clientinfo_genjing = null;
        target.tv_clientinfo_level = null;
        target.lv_clientinfo = null;
        target.tv_clientinfo_bottom_phone = null;
        target.tv_clientinfo_bottom_fendan = null;
        target.tv_clientinfo_isDindan = null;
        target.tv_clientinfo_bottom_jinjian = null;
        target.ll_clientinfo_bottom = null;
        target.bt_clientinfo_bottom_genjin = null;
        target.ll_clientinfo_idnum = null;
        target.ll_clientinfo_bottom_yuangong = null;
        target.ll_clientinfo_bottom_evtavik = null;
        target.sv_clientinfo = null;

        // Removing each listener frees the anonymous listener, which captures target, from its
        // view; the field is then nulled so this binding holds no view.
        backClickView.setOnClickListener(null);
        backClickView = null;
        genjingClickView.setOnClickListener(null);
        genjingClickView = null;
        bottomPhoneClickView.setOnClickListener(null);
        bottomPhoneClickView = null;
        bottomFendanClickView.setOnClickListener(null);
        bottomFendanClickView = null;
        bottomJinjianClickView.setOnClickListener(null);
        bottomJinjianClickView = null;
        bottomGenjinClickView.setOnClickListener(null);
        bottomGenjinClickView = null;
        bottomYuangongClickView.setOnClickListener(null);
        bottomYuangongClickView = null;

        // Cleared last so the guard above rejects any further unbind.
        this.target = null;
    }
}
