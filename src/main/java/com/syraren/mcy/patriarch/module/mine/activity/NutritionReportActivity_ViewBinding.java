/*
 * Butter Knife binding for NutritionReportActivity. The constructor finds the pager, date text,
 * grade text and tab layout in the source view and writes them into the activity's fields, failing
 * if any is missing. unbind nulls all four and can run only once per binding.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.syraren.mcy.patriarch.R;

public class NutritionReportActivity_ViewBinding implements Unbinder {
    private NutritionReportActivity target;

    public NutritionReportActivity_ViewBinding(NutritionReportActivity target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        // The tab layout is required as well; a layout without this id makes binding fail before
        // onCreate reaches setViewPager.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout,"field 'tabLayout'", SlidingTabLayout.class);
    }

    @Override
    public final void unbind() {
        NutritionReportActivity target = this.target;
        // A repeat unbind throws here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tvDate = null;
        target.tvLevel = null;
        target.tabLayout = null;
    }
}
