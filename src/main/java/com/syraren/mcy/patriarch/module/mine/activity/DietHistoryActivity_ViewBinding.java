/*
 * Looks up the RecyclerView by id and stores it in DietHistoryActivity's recyclerView field,
 * throwing if the view is absent or not a RecyclerView. unbind clears that field and may be called
 * only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class DietHistoryActivity_ViewBinding implements Unbinder {
    private DietHistoryActivity target;

    public DietHistoryActivity_ViewBinding(DietHistoryActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        DietHistoryActivity target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
