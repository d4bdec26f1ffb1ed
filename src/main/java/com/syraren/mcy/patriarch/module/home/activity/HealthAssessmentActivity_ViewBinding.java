/*
 * Wires three clickable rows of a HealthAssessmentActivity so that a click on any of them reaches
 * the activity's onViewClicked with the clicked view. The constructor looks up each row in the
 * given root, keeps it in a field and attaches a listener. unbind clears the target first, so a
 * second call throws, then detaches every listener and drops the view references.
 */
package com.syraren.mcy.patriarch.module.home.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class HealthAssessmentActivity_ViewBinding implements Unbinder {
  private HealthAssessmentActivity target;

  private View viewRlNutrition;

  private View viewRlMedicine;

  private View viewRlMind;

  public HealthAssessmentActivity_ViewBinding(final HealthAssessmentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the source layout. The string names the
    // bound method in that error message.
    view = Utils.findRequiredView(source, R.id.rlNutrition, "method 'onViewClicked'");
    viewRlNutrition = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMedicine, "method 'onViewClicked'");
    viewRlMedicine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMind, "method 'onViewClicked'");
    viewRlMind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public final void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Detaching the listener matters because each listener captured the target, and the view could
    // otherwise keep the activity reachable.
    viewRlNutrition.setOnClickListener(null);
    viewRlNutrition = null;
    viewRlMedicine.setOnClickListener(null);
    viewRlMedicine = null;
    viewRlMind.setOnClickListener(null);
    viewRlMind = null;
  }
}
