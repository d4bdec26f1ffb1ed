/*
 * Connects the search row in FitAndTabooFoodActivity's layout to the activity: the constructor
 * finds llSearch and sends its debounced clicks to onViewClicked, and unbind undoes this once.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class FitAndTabooFoodActivity_ViewBinding implements Unbinder {
  private FitAndTabooFoodActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on it.
   */
  private View llSearchView;

  public FitAndTabooFoodActivity_ViewBinding(FitAndTabooFoodActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.llSearch, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public final void unbind() {
    // A second unbind call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    llSearchView.setOnClickListener(null);
    llSearchView = null;
  }
}
