/*
 * Connects NutrientsProportionFragment to its layout: the constructor finds the chart, list and
 * three text views and stores them in the fragment's fields. It also sends taps on the knowledge
 * button and the content row to onViewClicked with the tapped view, and the fragment tells the two
 * apart by id. unbind clears the fields and both listeners.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.syraren.mcy.patriarch.R;

public class NutrientsProportionFragment_ViewBinding implements Unbinder {
  private NutrientsProportionFragment target;

  private View btnProportionKnowledgeView;

  private View llNutrientContentView;

  public NutrientsProportionFragment_ViewBinding(final NutrientsProportionFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvProteinPercent = Utils.findRequiredViewAsType(source, R.id.tvProteinPercent, "field 'tvProteinPercent'", TextView.class);
    target.tvProteinFrom = Utils.findRequiredViewAsType(source, R.id.tvProteinFrom, "field 'tvProteinFrom'", TextView.class);
    target.tvSuggetion = Utils.findRequiredViewAsType(source, R.id.tvSuggetion, "field 'tvSuggetion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProportionKnowledge, "method 'onViewClicked'");
    // Kept so that unbind can remove the listener later.
    btnProportionKnowledgeView = view;
    // The debouncing listener drops clicks that arrive too soon after another one, so a quick
    // double tap opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llNutrientContent, "method 'onViewClicked'");
    llNutrientContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NutrientsProportionFragment target = this.target;
    // The target is cleared before the fields, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.recyclerView = null;
    target.tvProteinPercent = null;
    target.tvProteinFrom = null;
    target.tvSuggetion = null;

    // Removing the listeners stops the views from keeping references to the fragment after
    // unbinding.
    btnProportionKnowledgeView.setOnClickListener(null);
    btnProportionKnowledgeView = null;
    llNutrientContentView.setOnClickListener(null);
    llNutrientContentView = null;
  }
}
