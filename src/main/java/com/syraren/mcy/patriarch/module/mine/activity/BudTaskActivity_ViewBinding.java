/*
 * Connects BudTaskActivity's three annotated fields to views found by id in the source view, and
 * clears them again on unbind.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class BudTaskActivity_ViewBinding implements Unbinder {
    private BudTaskActivity target;

    public BudTaskActivity_ViewBinding(BudTaskActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if an id is missing from the inflated layout or the view
        // has another type, so the layout and these ids must stay in step.
        target.ryViwBudTask = Utils.findRequiredViewAsType(source, R.id.ryViwBudTask, "field 'ryViwBudTask'", RecyclerView.class);
        target.tvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'tvRule'", TextView.class);
        target.tvBudCount = Utils.findRequiredViewAsType(source, R.id.tvBudCount, "field 'tvBudCount'", TextView.class);
    }

    @Override
    public final void unbind() {
        BudTaskActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ryViwBudTask = null;
            target.tvRule = null;
            target.tvBudCount = null;
        }
    }
}
