/*
 * Binds HeightWeightRecChartFragment2's unit label and chart from the inflated view, and clears
 * both on unbind. The fields must be unbound once and only once.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syraren.mcy.patriarch.R;

public class HeightWeightRecChartFragment2_ViewBinding implements Unbinder {
    private HeightWeightRecChartFragment2 target;

    public HeightWeightRecChartFragment2_ViewBinding(HeightWeightRecChartFragment2 target, View source) {
        this.target = target;

        // The required lookups fail at bind time if either ID is missing from the layout or has
        // another view type.
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
        target.mChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mChart'", LineChart.class);
    }

    @Override
    public final void unbind() {
        HeightWeightRecChartFragment2 target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvUnit = null;
        target.mChart = null;
    }
}
