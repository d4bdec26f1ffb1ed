/*
 * Connects ParadiseFragment to its layout by looking up the RecyclerView with id recyclerView into
 * the fragment's field. unbind clears that field again.
 */
package com.syraren.mcy.patriarch.module.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class ParadiseFragment_ViewBinding implements Unbinder {
    private ParadiseFragment target;

    public ParadiseFragment_ViewBinding(ParadiseFragment source, View view) {
        this.target = source;

        source.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public final void unbind() {
        ParadiseFragment target = this.target;
        if (target == null) {
            // A second unbind call finds target already null and throws.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
    }
}
