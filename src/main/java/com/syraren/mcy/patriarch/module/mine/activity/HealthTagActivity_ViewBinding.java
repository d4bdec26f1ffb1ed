/*
 * Binds the tag screen's name text and tag layout, and routes clicks on the add-tag row to
 * onViewClicked through a debouncing listener. The row is kept in a field so that unbind can
 * remove that listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class HealthTagActivity_ViewBinding implements Unbinder {

    private HealthTagActivity target;

    private View addTagView;

    public HealthTagActivity_ViewBinding(final HealthTagActivity target, View view) {

        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(view, R.id.tvName, "field 'tvName'", TextView.class);
        target.tagLayout = Utils.findRequiredViewAsType(view, R.id.tagLayout, "field 'tagLayout'", TagFlowLayout.class);

        View view2 = Utils.findRequiredView(view, R.id.rlAddTag, "method 'onViewClicked'");

        // Kept so that unbind can detach the listener, which holds a reference to target.
        addTagView = view2;

        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {

                target.onViewClicked(view);

            }
        });


    }

    @Override
    public final void unbind() {

        HealthTagActivity target = this.target;
        // A second call throws because target is already null, and this check comes before
        // addTagView is touched.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvName = null;
        target.tagLayout = null;

        addTagView.setOnClickListener(null);
        addTagView = null;

    }
}
