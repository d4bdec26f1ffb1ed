/*
 * Looks up the four text views of a MorningCheckItem in a source view, assigns them to its public
 * fields, and clears them again on unbind; ButterKnife.bind in MorningCheckItem reaches this
 * class.
 */
package com.syraren.mcy.patriarch.module.home.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class MorningCheckItem_ViewBinding implements Unbinder {
    private MorningCheckItem target;

    public MorningCheckItem_ViewBinding(MorningCheckItem target, View source) {
        this.target = target;

        // Each lookup is required: if an id is absent from the inflated layout, the call fails
        // with a message naming the field instead of leaving it null.
        target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", TextView.class);
        target.txtTemperature = Utils.findRequiredViewAsType(source, R.id.txtTemperature, "field 'txtTemperature'", TextView.class);
        target.txtMorningCheck = Utils.findRequiredViewAsType(source, R.id.txtMorningCheck, "field 'txtMorningCheck'", TextView.class);
        target.txtAttendance = Utils.findRequiredViewAsType(source, R.id.txtAttendance, "field 'txtAttendance'", TextView.class);
    }

    @Override
    public final void unbind() {
        MorningCheckItem target = this.target;
        // Unbinding works once: clearing the target first makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtDate = null;
        target.txtTemperature = null;
        target.txtMorningCheck = null;
        target.txtAttendance = null;
    }
}
