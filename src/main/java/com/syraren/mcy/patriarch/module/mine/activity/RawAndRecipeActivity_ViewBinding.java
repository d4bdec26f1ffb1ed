/*
 * Binds the material list and the recipe text view of RawAndRecipeActivity by id, failing if
 * either is absent, and nulls both fields on unbind.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class RawAndRecipeActivity_ViewBinding implements Unbinder {
    private RawAndRecipeActivity target;

    public RawAndRecipeActivity_ViewBinding(RawAndRecipeActivity target, View source) {
        this.target = target;

        target.rvRaw = Utils.findRequiredViewAsType(source, R.id.rvRaw, "field 'rvRaw'", RecyclerView.class);
        target.tvRecipe = Utils.findRequiredViewAsType(source, R.id.tvRecipe, "field 'tvRecipe'", TextView.class);
    }

    @Override
    public final void unbind() {
        // Copying target to a local and nulling the field first makes a repeated unbind
        // detectable: the second call finds null and throws.
        RawAndRecipeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvRaw = null;
        target.tvRecipe = null;
    }
}
