/*
 * Fills the bound view fields of HeightWeightRecChartFragment from its inflated layout, and clears
 * them all again on unbind. Binding must happen before onViewCreated reads the fields, because the
 * fragment uses them directly there. After unbind every field is null, so no later callback such
 * as onResponseSuccess may touch them.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.syraren.mcy.patriarch.R;

public class HeightWeightRecChartFragment_ViewBinding implements Unbinder {
  private HeightWeightRecChartFragment target;

  public HeightWeightRecChartFragment_ViewBinding(HeightWeightRecChartFragment target, View source) {
    this.target = target;

    // This one lookup keeps the plain View type; every other field is checked against its declared
    // class.
    target.viewCenterDivider = Utils.findRequiredView(source, R.id.viewCenterDivider, "field 'viewCenterDivider'");
    // Each required lookup fails at bind time if its ID is absent from the layout or is of another
    // type.
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvValue, "field 'tvValue'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvRange = Utils.findRequiredViewAsType(source, R.id.tvRange, "field 'tvRange'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'tvUnit'", TextView.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'mChart'", LineChart.class);
    target.tvStatusLogo = Utils.findRequiredViewAsType(source, R.id.tvStatusLogo, "field 'tvStatusLogo'", TextView.class);
    target.tvUnitTop = Utils.findRequiredViewAsType(source, R.id.tvUnitTop, "field 'tvUnitTop'", TextView.class);
  }

  @Override
  public final void unbind() {
    HeightWeightRecChartFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releasing each reference lets the views be garbage-collected while the fragment object
    // itself lives on.
    target.viewCenterDivider = null;
    target.tvValue = null;
    target.tvStatus = null;
    target.tvRange = null;
    target.tvDate = null;
    target.tvUnit = null;
    target.mChart = null;
    target.tvStatusLogo = null;
    target.tvUnitTop = null;
  }
}
