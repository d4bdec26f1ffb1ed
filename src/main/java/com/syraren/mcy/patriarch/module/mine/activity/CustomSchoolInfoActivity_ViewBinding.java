/*
 * Connects CustomSchoolInfoActivity's three annotated fields to views from its layout and routes
 * taps on the region label to onViewClicked. The constructor throws if any required id is missing
 * or has the wrong type. unbind nulls the fields and removes the click listener, and may run only
 * once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class CustomSchoolInfoActivity_ViewBinding implements Unbinder {
    private CustomSchoolInfoActivity target;

    private View tvRegionView;

    public CustomSchoolInfoActivity_ViewBinding(final CustomSchoolInfoActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        // Kept so unbind can detach the listener after the target's fields are cleared.
        tvRegionView = view;
        // The debouncing listener drops rapid repeat taps, so one double tap does not open the
        // picker twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
    }

    @Override
    public final void unbind() {
        CustomSchoolInfoActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etName = null;
        target.tvRegion = null;
        target.etAddress = null;

        tvRegionView.setOnClickListener(null);
        tvRegionView = null;
    }
}
