/*
 * Assigns the activity's single text field from the source view by id. unbind clears it and throws
 * if the binding was already released.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChildCommonTabInstructionsActivity_ViewBinding implements Unbinder {
    private ChildCommonTabInstructionsActivity target;

    public ChildCommonTabInstructionsActivity_ViewBinding(ChildCommonTabInstructionsActivity target, View source) {
        this.target = target;
        // The lookup throws if tvKnowledge is missing from the layout or is not a TextView.
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tvKnowledge, "field 'tvKnowledge'", TextView.class);
    }

    @Override
    public final void unbind() {
        ChildCommonTabInstructionsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.tvKnowledge = null;
        }
    }
}
