/*
 * Looks up the required title bar in the given view and stores it on the activity. On unbind it
 * drops both that reference and the target.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.CommonTitleBar;

public class HealthStateActivity_ViewBinding implements Unbinder {

    private HealthStateActivity target;

    public HealthStateActivity_ViewBinding(final HealthStateActivity target, View view) {

        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(view, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    }

    @Override
    public final void unbind() {

        HealthStateActivity target = this.target;
        // Unbinding twice throws because the first call nulls target. The title bar field is
        // cleared only after that check passes.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.commonTitleBar = null;

    }
}
