/*
 * Binds the chart, the list and the suggestion text into MealsProportionFragment and routes taps
 * on btnProportionKnowledge to its onViewClicked. The constructor binds everything. unbind clears
 * the fields and the listener and may run only once.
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

public class MealsProportionFragment_ViewBinding implements Unbinder {
  private MealsProportionFragment target;

  /**
   * The button has no field in the fragment, so this reference is what unbind uses to drop its
   * listener.
   */
  private View knowledgeButtonView;

  public MealsProportionFragment_ViewBinding(
      final MealsProportionFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mChart'", PieChart.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvSuggetion = Utils.findRequiredViewAsType(source, R.id.tvSuggetion, "field 'tvSuggetion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnProportionKnowledge, "method 'onViewClicked'");
    knowledgeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MealsProportionFragment target = this.target;
    // Stops a second unbind before it reaches the already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChart = null;
    target.recyclerView = null;
    target.tvSuggetion = null;

    knowledgeButtonView.setOnClickListener(null);
    knowledgeButtonView = null;
  }
}
