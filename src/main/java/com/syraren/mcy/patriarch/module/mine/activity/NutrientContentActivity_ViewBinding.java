/*
 * Butter Knife binding that finds the RecyclerView with the given id in the source view and stores
 * it in NutrientContentActivity, then clears it again on unbind.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class NutrientContentActivity_ViewBinding implements Unbinder {
    private NutrientContentActivity target;

    public NutrientContentActivity_ViewBinding(NutrientContentActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        NutrientContentActivity target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
