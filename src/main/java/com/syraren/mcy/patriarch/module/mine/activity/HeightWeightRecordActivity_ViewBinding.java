/*
 * Finds the required view pager in the inflated view and assigns it to the activity's field.
 * unbind clears that field and the stored target.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HeightWeightRecordActivity_ViewBinding implements Unbinder {

    private HeightWeightRecordActivity target;

    public HeightWeightRecordActivity_ViewBinding(final HeightWeightRecordActivity target, View view) {

        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(view, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {

        HeightWeightRecordActivity target = this.target;
        // A repeated unbind throws, since the first call already nulled target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.viewPager = null;

    }
}
