/*
 * Binds ChildExplainActivity's tvKnowledge field to the TextView with that id in a root view and
 * nulls it on unbind.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ChildExplainActivity_ViewBinding implements Unbinder {
    private ChildExplainActivity target;

    public ChildExplainActivity_ViewBinding(ChildExplainActivity target, View source) {
        this.target = target;

        // Fails if the view is missing or is not a TextView.
        target.tvKnowledge = Utils.findRequiredViewAsType(source, R.id.tvKnowledge, "field 'tvKnowledge'", TextView.class);
    }

    @Override
    public final void unbind() {
        ChildExplainActivity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKnowledge = null;
    }
}
