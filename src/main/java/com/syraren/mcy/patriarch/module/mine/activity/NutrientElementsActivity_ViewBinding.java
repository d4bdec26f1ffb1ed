/*
 * Butter Knife binding for NutrientElementsActivity. It finds the required RecyclerView in the
 * source view and assigns it to the activity, and unbind drops that reference.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class NutrientElementsActivity_ViewBinding implements Unbinder {
    private NutrientElementsActivity target;

    public NutrientElementsActivity_ViewBinding(NutrientElementsActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        NutrientElementsActivity target = this.target;
        // Guards against a double unbind; target is set to null right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
