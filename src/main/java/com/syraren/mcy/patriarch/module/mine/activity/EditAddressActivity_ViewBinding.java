/*
 * Connects EditAddressActivity's form fields to the inflated layout and sends region taps to its
 * onViewClicked. unbind clears those fields and the one click listener, and a second call throws.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
    private EditAddressActivity target;

    private View tvRegionView;

    /**
     * Every id below must exist in source with the matching view type, or the lookup throws.
     */
    public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.etPhoneNum, "field 'etPhoneNum'", EditText.class);
        // The region view is both a field and a click target, so its View is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tvRegion, "field 'tvRegion' and method 'onViewClicked'");
        target.tvRegion = Utils.castView(view, R.id.tvRegion, "field 'tvRegion'", TextView.class);
        tvRegionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // It forwards to the no-argument handler, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", EditText.class);
        target.cbxHomeAddr = Utils.findRequiredViewAsType(source, R.id.cbxHomeAddr, "field 'cbxHomeAddr'", CheckBox.class);
    }

    @Override
    public final void unbind() {
        EditAddressActivity target = this.target;
        // target is nulled once, so a repeated unbind is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPhoneNum = null;
        target.tvRegion = null;
        target.etAddress = null;
        target.cbxHomeAddr = null;

        // Detaching the listener releases the anonymous class that holds the final target
        // reference.
        tvRegionView.setOnClickListener(null);
        tvRegionView = null;
    }
}
