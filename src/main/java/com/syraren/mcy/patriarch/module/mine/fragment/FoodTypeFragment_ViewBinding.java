/*
 * Binds FoodTypeFragment to its layout. recyclerView and tvSuggetion are looked up by id and cast,
 * and tvExplain gets a debounced listener that calls the fragment's no-argument onViewClicked.
 * tvExplain is kept only in viewExplain so that unbind can remove its listener. unbind nulls both
 * fragment fields and may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FoodTypeFragment_ViewBinding implements Unbinder {
    private FoodTypeFragment target;

    private View viewExplain;

    public FoodTypeFragment_ViewBinding(final FoodTypeFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvSuggetion = Utils.findRequiredViewAsType(source, R.id.tvSuggetion, "field 'tvSuggetion'", TextView.class);
        // tvExplain has no fragment field; if the id is missing, findRequiredView throws and names
        // the method in its message.
        view = Utils.findRequiredView(source, R.id.tvExplain, "method 'onViewClicked'");
        viewExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FoodTypeFragment target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvSuggetion = null;

        viewExplain.setOnClickListener(null);
        viewExplain = null;
    }
}
