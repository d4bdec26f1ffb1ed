/*
 * Connects the activity's knowledge text view from the inflated layout and releases it again. The
 * constructor does the lookup, and unbind clears both the stored target and its field.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HealthKnowledgeActivity_ViewBinding implements Unbinder {

    private HealthKnowledgeActivity target;

    public HealthKnowledgeActivity_ViewBinding(final HealthKnowledgeActivity target, View view) {

        this.target = target;

        target.tvKnowledge = Utils.findRequiredViewAsType(view, R.id.tvKnowledge, "field 'tvKnowledge'", TextView.class);

    }

    @Override
    public final void unbind() {

        HealthKnowledgeActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvKnowledge = null;

    }
}
