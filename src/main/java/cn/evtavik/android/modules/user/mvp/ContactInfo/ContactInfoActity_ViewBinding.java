/*
 * Connects ContactInfoActity's view fields to the views of its layout and sends clicks on five of
 * those views to the activity's onclick method. The constructor must run on the UI thread against
 * the inflated root. It looks up each required view, checks its type, writes it into the activity
 * and attaches a debounced click listener to the clickable ones. unbind reverses this once: it
 * nulls the activity's fields, removes the listeners and drops the target, and a second call
 * throws.
 */
package cn.evtavik.android.modules.user.mvp.ContactInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.evtavik.android.R;

/**
 * The type parameter lets a subclass of ContactInfoActity be bound by the same code; every field
 * written here must be reachable from this package.
 */
public class ContactInfoActity_ViewBinding<T extends ContactInfoActity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind treats null here as a sign that the bindings
     * were already cleared.
     */
    protected T target;

    /**
     * Hold the five clickable views so unbind can detach their listeners; three of them are never
     * stored on the activity, so these fields are the only reference to them here.
     */
    private View view2131624592;
    private View view2131624486;
    private View view2131624250;
    private View view2131624261;
    private View view2131624272;

    /**
     * Every lookup uses a required variant, so a missing id or a view of another class stops
     * construction with an exception whose message includes the description string, such as the
     * field or method name.
     */
    @UiThread
    public ContactInfoActity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.top_title = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'top_title'", TextView.class);
        // A view that is both a field and a click target is found once as a plain View. castView
        // then checks and casts it for the field, and the same reference is kept for the listener.
        view = Utils.findRequiredView(source, R.id.top_title_right, "field 'top_title_right' and method 'onclick'");
        target.top_title_right = Utils.castView(view, R.id.top_title_right, "field 'top_title_right'", TextView.class);
        view2131624592 = view;
        // The debouncing listener forwards to doClick only when no other debounced click is still
        // being handled, so a quick double tap calls onclick once. All five listeners call the
        // same onclick with the tapped view, so onclick has to tell the sources apart by the
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_left, "field 'top_left' and method 'onclick'");
        target.top_left = Utils.castView(view, R.id.top_left, "field 'top_left'", TextView.class);
        view2131624486 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        // Phone numbers for slots one, three and two are EditText fields; the name and address
        // fields further down are EditText too, while the street fields are plain TextView.
        target.activity_contact_info_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_iphone, "field 'activity_contact_info_iphone'", EditText.class);
        target.activity_contact_info_three_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_three_iphone, "field 'activity_contact_info_three_iphone'", EditText.class);
        target.activity_contact_info_two_iphone = Utils.findRequiredViewAsType(source, R.id.activity_contact_info_two_iphone, "field 'activity_contact_info_two_iphone'", EditText.class);
        // For relation radio buttons, the first slot binds only fumu, xiongdi and peiou, while
        // slots two and three also bind pongyou and tongshi. Code reading a relation cannot count
        // on the same set of buttons in every slot.
        target.activity_contact_radiobutton_fumu_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_first, "field 'activity_contact_radiobutton_fumu_first'", RadioButton.class);
        target.activity_contact_radiobutton_fumu_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_three, "field 'activity_contact_radiobutton_fumu_three'", RadioButton.class);
        target.activity_contact_radiobutton_fumu_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_fumu_two, "field 'activity_contact_radiobutton_fumu_two'", RadioButton.class);
        target.activity_contact_radiobutton_pongyou_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_pongyou_three, "field 'activity_contact_radiobutton_pongyou_three'", RadioButton.class);
        target.activity_contact_radiobutton_pongyou_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_pongyou_two, "field 'activity_contact_radiobutton_pongyou_two'", RadioButton.class);
        target.activity_contact_radiobutton_tongshi_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_tongshi_three, "field 'activity_contact_radiobutton_tongshi_three'", RadioButton.class);
        target.activity_contact_radiobutton_tongshi_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_tongshi_two, "field 'activity_contact_radiobutton_tongshi_two'", RadioButton.class);
        target.activity_contact_radiobutton_xiongdi_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_first, "field 'activity_contact_radiobutton_xiongdi_first'", RadioButton.class);
        target.activity_contact_radiobutton_xiongdi_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_three, "field 'activity_contact_radiobutton_xiongdi_three'", RadioButton.class);
        target.activity_contact_radiobutton_xiongdi_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_xiongdi_two, "field 'activity_contact_radiobutton_xiongdi_two'", RadioButton.class);
        // One RadioGroup per slot, bound only as fields with no listener attached here.
        target.activity_contact_radiogroup_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_first, "field 'activity_contact_radiogroup_first'", RadioGroup.class);
        target.activity_contact_radiogroup_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_three, "field 'activity_contact_radiogroup_three'", RadioGroup.class);
        target.activity_contact_radiogroup_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiogroup_two, "field 'activity_contact_radiogroup_two'", RadioGroup.class);
        // Street fields are TextView rather than EditText and get no listener here; the clickable
        // address rows are bound separately below.
        target.activity_contact_street = Utils.findRequiredViewAsType(source, R.id.activity_contact_street, "field 'activity_contact_street'", TextView.class);
        target.activity_contact_street_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_street_three, "field 'activity_contact_street_three'", TextView.class);
        target.activity_contact_street_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_street_two, "field 'activity_contact_street_two'", TextView.class);
        target.activty_contact_address_first = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_first, "field 'activty_contact_address_first'", EditText.class);
        target.activty_contact_address_three = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_three, "field 'activty_contact_address_three'", EditText.class);
        target.activty_contact_address_two = Utils.findRequiredViewAsType(source, R.id.activty_contact_address_two, "field 'activty_contact_address_two'", EditText.class);
        target.activty_contact_info_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_name, "field 'activty_contact_info_name'", EditText.class);
        target.activty_contact_info_three_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_three_name, "field 'activty_contact_info_three_name'", EditText.class);
        target.activty_contact_info_two_name = Utils.findRequiredViewAsType(source, R.id.activty_contact_info_two_name, "field 'activty_contact_info_two_name'", EditText.class);
        target.activity_contact_radiobutton_peiou_first = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_first, "field 'activity_contact_radiobutton_peiou_first'", RadioButton.class);
        target.activity_contact_radiobutton_peiou_two = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_two, "field 'activity_contact_radiobutton_peiou_two'", RadioButton.class);
        target.activity_contact_radiobutton_peiou_three = Utils.findRequiredViewAsType(source, R.id.activity_contact_radiobutton_peiou_three, "field 'activity_contact_radiobutton_peiou_three'", RadioButton.class);
        // These three rows are bound for clicks only. The activity gets no field for them, and the
        // private field is the one reference unbind uses to remove the listener.
        view = Utils.findRequiredView(source, R.id.activity_contact_address_re, "method 'onclick'");
        view2131624250 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_contact_address_two_re, "method 'onclick'");
        view2131624261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_contact_address_three_re, "method 'onclick'");
        view2131624272 = view;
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
        // A second call, or any call after the bindings were cleared, fails here before any field
        // is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the activity's fields lets the views be released while the activity object lives
        // on; code that reads these fields after unbind gets null.
        target.top_title = null;
        target.top_title_right = null;
        target.top_left = null;
        target.activity_contact_info_iphone = null;
        target.activity_contact_info_three_iphone = null;
        target.activity_contact_info_two_iphone = null;
        target.activity_contact_radiobutton_fumu_first = null;
        target.activity_contact_radiobutton_fumu_three = null;
        target.activity_contact_radiobutton_fumu_two = null;
        target.activity_contact_radiobutton_pongyou_three = null;
        target.activity_contact_radiobutton_pongyou_two = null;
        target.activity_contact_radiobutton_tongshi_three = null;
        target.activity_contact_radiobutton_tongshi_two = null;
        target.activity_contact_radiobutton_xiongdi_first = null;
        target.activity_contact_radiobutton_xiongdi_three = null;
        target.activity_contact_radiobutton_xiongdi_two = null;
        target.activity_contact_radiogroup_first = null;
        target.activity_contact_radiogroup_three = null;
        target.activity_contact_radiogroup_two = null;
        target.activity_contact_street = null;
        target.activity_contact_street_three = null;
        target.activity_contact_street_two = null;
        target.activty_contact_address_first = null;
        target.activty_contact_address_three = null;
        target.activty_contact_address_two = null;
        target.activty_contact_info_name = null;
        target.activty_contact_info_three_name = null;
        target.activty_contact_info_two_name = null;
        target.activity_contact_radiobutton_peiou_first = null;
        target.activity_contact_radiobutton_peiou_two = null;
        target.activity_contact_radiobutton_peiou_three = null;

        // Each anonymous listener captures target. Removing it stops the view from keeping the
        // activity reachable and stops later clicks from reaching onclick.
        view2131624592.setOnClickListener(null);
        view2131624592 = null;
        view2131624486.setOnClickListener(null);
        view2131624486 = null;
        view2131624250.setOnClickListener(null);
        view2131624250 = null;
        view2131624261.setOnClickListener(null);
        view2131624261 = null;
        view2131624272.setOnClickListener(null);
        view2131624272 = null;

        // Cleared last, so the null check above rejects any later call.
        this.target = null;
    }
}
