/*
 * Sets the fragment's RecyclerView field from its inflated view and clears it on unbind; a second
 * unbind throws.
 */
package com.syraren.mcy.patriarch.module.basket.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FoodListFragment_ViewBinding implements Unbinder {
    private FoodListFragment target;

    public FoodListFragment_ViewBinding(FoodListFragment target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or is not a RecyclerView.
        target.rvBasket = Utils.findRequiredViewAsType(source, R.id.rvBasket, "field \'rvBasket\'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        FoodListFragment foodListFragment = this.target;
        if (foodListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Target is nulled first, so any repeat unbind reaches the exception branch.
            this.target = null;

            foodListFragment.rvBasket = null;
        }
    }
}
