/*
 * Connects UserFragment's view fields to its layout's views and routes clicks on seven rows to the
 * fragment's onclick method. The constructor finds and type-checks each required view, writes it
 * into the fragment and attaches debounced listeners. unbind undoes all of that once and throws if
 * called again.
 */
package cn.evtavik.android.modules.user.mvp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
    protected T target;

    /**
     * The seven clickable views, kept so unbind can remove their listeners; the fragment has no
     * field for the last one, the login_out row, so it is held only here.
     */
    private View view2131624796;
    private View view2131624799;
    private View view2131624801;
    private View view2131624803;
    private View view2131624805;
    private View view2131624798;
    private View view2131624808;

    /**
     * Must be called on the UI thread with the root view. A required view that is missing or of
     * the wrong class makes construction fail with an exception naming the field.
     */
    @UiThread
    public UserFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Four TextView fields, bound without click listeners.
        target.fragment_user_username = Utils.findRequiredViewAsType(source, R.id.fragment_user_username, "field 'fragment_user_username'", TextView.class);
        target.fragment_user_id_text = Utils.findRequiredViewAsType(source, R.id.fragment_user_id_text, "field 'fragment_user_id_text'", TextView.class);
        target.tv_bindwx_isbind = Utils.findRequiredViewAsType(source, R.id.tv_bindwx_isbind, "field 'tv_bindwx_isbind'", TextView.class);
        target.fragment_user_id_name = Utils.findRequiredViewAsType(source, R.id.fragment_user_id_name, "field 'fragment_user_id_name'", TextView.class);
        // Each clickable row is found once, checked as a RelativeLayout for the fragment field,
        // and given a debounced listener that passes the tapped view to onclick. All seven share
        // that one method, so onclick must branch on the view's id.
        view = Utils.findRequiredView(source, R.id.fragment_user_history_re, "field 'fragment_user_history_re' and method 'onclick'");
        target.fragment_user_history_re = Utils.castView(view, R.id.fragment_user_history_re, "field 'fragment_user_history_re'", RelativeLayout.class);
        view2131624796 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_qiye_info, "field 'fragment_user_qiye_info' and method 'onclick'");
        target.fragment_user_qiye_info = Utils.castView(view, R.id.fragment_user_qiye_info, "field 'fragment_user_qiye_info'", RelativeLayout.class);
        view2131624799 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_yuangong_re, "field 'fragment_user_yuangong_re' and method 'onclick'");
        target.fragment_user_yuangong_re = Utils.castView(view, R.id.fragment_user_yuangong_re, "field 'fragment_user_yuangong_re'", RelativeLayout.class);
        view2131624801 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_xiugai_mima, "field 'fragment_user_xiugai_mima' and method 'onclick'");
        target.fragment_user_xiugai_mima = Utils.castView(view, R.id.fragment_user_xiugai_mima, "field 'fragment_user_xiugai_mima'", RelativeLayout.class);
        view2131624803 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_weixin_re, "field 'fragment_user_weixin_re' and method 'onclick'");
        target.fragment_user_weixin_re = Utils.castView(view, R.id.fragment_user_weixin_re, "field 'fragment_user_weixin_re'", RelativeLayout.class);
        view2131624805 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fragment_user_mycardealer, "field 'fragment_user_mycardealer' and method 'onclick'");
        target.fragment_user_mycardealer = Utils.castView(view, R.id.fragment_user_mycardealer, "field 'fragment_user_mycardealer'", RelativeLayout.class);
        view2131624798 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // The login_out row is a click target only, so it is neither cast nor written into the
        // fragment.
        view = Utils.findRequiredView(source, R.id.fragment_user_login_out_re, "method 'onclick'");
        view2131624808 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind, so a second call fails here without
        // touching any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clears the ten fragment fields assigned in the constructor; after this, fragment code
        // reading them sees null.
        target.fragment_user_username = null;
        target.fragment_user_id_text = null;
        target.tv_bindwx_isbind = null;
        target.fragment_user_id_name = null;
        target.fragment_user_history_re = null;
        target.fragment_user_qiye_info = null;
        target.fragment_user_yuangong_re = null;
        target.fragment_user_xiugai_mima = null;
        target.fragment_user_weixin_re = null;
        target.fragment_user_mycardealer = null;

        // Removing each listener drops the view's reference to the fragment through the captured
        // target and stops late clicks from reaching onclick.
        view2131624796.setOnClickListener(null);
        view2131624796 = null;
        view2131624799.setOnClickListener(null);
        view2131624799 = null;
        view2131624801.setOnClickListener(null);
        view2131624801 = null;
        view2131624803.setOnClickListener(null);
        view2131624803 = null;
        view2131624805.setOnClickListener(null);
        view2131624805 = null;
        view2131624798.setOnClickListener(null);
        view2131624798 = null;
        view2131624808.setOnClickListener(null);
        view2131624808 = null;

        // Set last so the check above rejects any later call.
        this.target = null;
    }
}
