/*
 * Binds AssessmentReportActivity's tab layout and pager fields to views found by id in a root
 * view, and clears both fields on unbind.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syraren.mcy.patriarch.R;

public class AssessmentReportActivity_ViewBinding implements Unbinder {
    private AssessmentReportActivity target;

    public AssessmentReportActivity_ViewBinding(AssessmentReportActivity target, View source) {
        this.target = target;

        // The tab layout must be a SlidingTabLayout and the pager a ViewPager, or the lookup
        // fails.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public final void unbind() {
        AssessmentReportActivity target = this.target;
        // unbind may run once; a second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.viewPager = null;
    }
}
