/*
 * Connects LikeCarTreeListViewActivity to its layout: the constructor finds each required view by
 * id and stores it in the matching field, and unbind clears those fields again.
 */
package cn.evtavik.android.modules.manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

public class LikeCarTreeListViewActivity_ViewBinding<T extends LikeCarTreeListViewActivity> implements Unbinder {
    protected T target;

    @UiThread
    public LikeCarTreeListViewActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.lv_treelikecar_one = Utils.findRequiredViewAsType(source, R.id.lv_treelikecar_one, "field 'lv_treelikecar_one'", ListView.class);
        target.lv_treelikecar_two = Utils.findRequiredViewAsType(source, R.id.lv_treelikecar_two, "field 'lv_treelikecar_two'", ListView.class);
        target.top_left = Utils.findRequiredViewAsType(source, R.id.top_left, "field 'top_left'", TextView.class);
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        target.slidBar = Utils.findRequiredViewAsType(source, R.id.slidBar, "field 'slidBar'", SideBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind, or one after the target is cleared, fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.lv_treelikecar_one = null;
        target.lv_treelikecar_two = null;
        target.top_left = null;
        target.top_title = null;
        target.slidBar = null;
        // Dropping the target is what makes a repeated unbind hit the check above.
        this.target = null;
    }
}
