/*
 * Binds WeekHeatBarActivity's bar chart and month label fields to the layout. It routes clicks on
 * the previous-month and next-month icons to target.onClick through debouncing listeners. The two
 * icon views are kept here only so unbind can remove their listeners; unbind nulls the target
 * first and throws if it is called again.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.syraren.mcy.patriarch.R;

/**
 * 热量柱状图
 */

public class WeekHeatBarActivity_ViewBinding implements Unbinder {
  private WeekHeatBarActivity target;

  private View viewIvPreviousMonths;
  private View viewIvNextMonths;

  public WeekHeatBarActivity_ViewBinding(final WeekHeatBarActivity target, View source) {
    this.target = target;

    View view
    ;
    // Each lookup is required, so a layout without one of these ids fails here rather than at
    // first use.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mChart'", BarChart.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivPreviousMonths, "method 'onClick'");
    viewIvPreviousMonths = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivNextMonths, "method 'onClick'");
    viewIvNextMonths = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public final void unbind() {
    WeekHeatBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.tvDate = null;

    viewIvPreviousMonths.setOnClickListener(null);
    viewIvPreviousMonths = null;
    viewIvNextMonths.setOnClickListener(null);
    viewIvNextMonths = null;
  }
}
