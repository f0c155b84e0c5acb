/*
 * Binds the search activity's views into its fields and sends clicks on the back bar and the text
 * field to the activity's onclick. It keeps both clicked views so that unbind can detach their
 * listeners. The constructor fills four target fields from the source view. unbind clears those
 * fields, removes the two listeners and drops the target, so a second unbind call throws because
 * target is then null.
 */
package cn.evtavik.android.modules.user.mvp.employeeinformation.addemployee;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class SearchLowerCarDealerInfoActivity_ViewBinding<T extends SearchLowerCarDealerInfoActivity>
        implements Unbinder {
    /**
     * Set in the constructor and nulled at the end of unbind; a null value marks the bindings as
     * already cleared.
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener attached here; the target field holds the same
     * view cast to RelativeLayout.
     */
    private View activtySousuoinfoBackView;
    private View activtySousuoinfoDingdanView;

    @UiThread
    public SearchLowerCarDealerInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // findRequiredView fails if the id is absent from source, and the description string names
        // the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.activty_sousuoinfo_back, "field 'activty_sousuoinfo_back' and method 'onclick'");
        target.activty_sousuoinfo_back = Utils.castView(view, R.id.activty_sousuoinfo_back, "field 'activty_sousuoinfo_back'", RelativeLayout.class);
        activtySousuoinfoBackView = view;
        // Both clickable views forward to the activity's one onclick method, which receives the
        // clicked view as its argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.ll_souuoinf_null = Utils.findRequiredViewAsType(source, R.id.ll_souuoinf_null, "field 'll_souuoinf_null'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.activty_sousuoinfo_dingdan, "field 'activty_sousuoinfo_dingdan' and method 'onclick'");
        target.activty_sousuoinfo_dingdan = Utils.castView(view, R.id.activty_sousuoinfo_dingdan, "field 'activty_sousuoinfo_dingdan'", EditText.class);
        activtySousuoinfoDingdanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.lv_searchlowercardealer_info = Utils.findRequiredViewAsType(source, R.id.lv_searchlowercardealer_info, "field 'lv_searchlowercardealer_info'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A repeat call throws here instead of touching fields that were already cleared, because
        // target is nulled at the end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.activty_sousuoinfo_back = null;
        target.ll_souuoinf_null = null;
        target.activty_sousuoinfo_dingdan = null;
        target.lv_searchlowercardealer_info = null;

        // Listeners are detached before the saved views are dropped, so the views stop holding
        // anonymous listeners that capture target.
        activtySousuoinfoBackView.setOnClickListener(null);
        activtySousuoinfoBackView = null;
        activtySousuoinfoDingdanView.setOnClickListener(null);
        activtySousuoinfoDingdanView = null;

        this.target = null;
    }
}
