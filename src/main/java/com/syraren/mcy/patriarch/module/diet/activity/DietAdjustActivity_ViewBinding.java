/*
 * Connects DietAdjustActivity's view fields to views found in a source view and sends taps on the
 * four section header rows to the activity's onViewClicked. The constructor looks up each required
 * view by id with a type check and keeps the four header views in private fields. unbind can then
 * detach their listeners and null every field, and it works only once.
 */
package com.syraren.mcy.patriarch.module.diet.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class DietAdjustActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which lets a second unbind be detected.
   */
  private DietAdjustActivity target;

  /**
   * The header row views are kept only so unbind can remove their click listeners.
   */
  private View viewFunction;

  private View viewSymptom;

  private View viewDisease;

  private View viewNutrition;

  public DietAdjustActivity_ViewBinding(final DietAdjustActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field so that a missing or wrongly typed view can be reported
    // clearly.
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.flowLabel = Utils.findRequiredViewAsType(source, R.id.flowLabel, "field 'flowLabel'", TagFlowLayout.class);
    target.flowSymptom = Utils.findRequiredViewAsType(source, R.id.flowSymptom, "field 'flowSymptom'", TagFlowLayout.class);
    target.flowFunction = Utils.findRequiredViewAsType(source, R.id.flowFunction, "field 'flowFunction'", TagFlowLayout.class);
    target.flowDisease = Utils.findRequiredViewAsType(source, R.id.flowDisease, "field 'flowDisease'", TagFlowLayout.class);
    target.flowNutrition = Utils.findRequiredViewAsType(source, R.id.flowNutrition, "field 'flowNutrition'", TagFlowLayout.class);
    target.ivSymptom = Utils.findRequiredViewAsType(source, R.id.ivSymptom, "field 'ivSymptom'", ImageView.class);
    target.ivFunction = Utils.findRequiredViewAsType(source, R.id.ivFunction, "field 'ivFunction'", ImageView.class);
    target.ivDisease = Utils.findRequiredViewAsType(source, R.id.ivDisease, "field 'ivDisease'", ImageView.class);
    target.ivNutrition = Utils.findRequiredViewAsType(source, R.id.ivNutrition, "field 'ivNutrition'", ImageView.class);
    // The local view is reused for each header row. Each row's tap goes through Butter Knife's
    // debouncing listener to the single onViewClicked, which tells the rows apart by id.
    view = Utils.findRequiredView(source, R.id.rlySymptom, "method 'onViewClicked'");
    viewSymptom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyFunction, "method 'onViewClicked'");
    viewFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyDisease, "method 'onViewClicked'");
    viewDisease = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyNutrition, "method 'onViewClicked'");
    viewNutrition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DietAdjustActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.flowLabel = null;
    target.flowSymptom = null;
    target.flowFunction = null;
    target.flowDisease = null;
    target.flowNutrition = null;
    target.ivSymptom = null;
    target.ivFunction = null;
    target.ivDisease = null;
    target.ivNutrition = null;

    // Removing the listeners drops the anonymous classes that capture target, so the header views
    // no longer reach the activity.
    viewSymptom.setOnClickListener(null);
    viewSymptom = null;
    viewFunction.setOnClickListener(null);
    viewFunction = null;
    viewDisease.setOnClickListener(null);
    viewDisease = null;
    viewNutrition.setOnClickListener(null);
    viewNutrition = null;
  }
}
