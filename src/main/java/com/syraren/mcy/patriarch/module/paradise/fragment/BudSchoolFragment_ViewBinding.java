/*
 * Binds the fragment's recyclerView field to the R.id.recyclerView view on construction and clears
 * it in unbind; a second unbind throws IllegalStateException because target is set to null the
 * first time.
 */
package com.syraren.mcy.patriarch.module.paradise.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class BudSchoolFragment_ViewBinding implements Unbinder {
    private BudSchoolFragment target;

    public BudSchoolFragment_ViewBinding(BudSchoolFragment target, View source) {
        this.target = target;
        
        // findRequiredViewAsType throws if the view is missing or of another type, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        BudSchoolFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView = null;
    }
}
