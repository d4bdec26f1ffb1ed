/*
 * Connects `ChildMedicinePhysicalActivity`'s annotated fields to views in the given root and
 * routes clicks on the recommend-dish row and the assessment button to its `onViewClicked`. The
 * constructor looks up each id in `source` and fails if a view is absent or of the wrong type. It
 * keeps the two clickable views so `unbind` can detach their listeners. `unbind` clears every
 * field and works only once per binding.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class ChildMedicinePhysicalActivity_ViewBinding implements Unbinder {
  private ChildMedicinePhysicalActivity target;

  /**
   * Kept apart from the target's field so its listener can still be removed after the target
   * fields are nulled.
   */
  private View viewRecommendCook;

  private View viewAssessment;

  public ChildMedicinePhysicalActivity_ViewBinding(final ChildMedicinePhysicalActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tvChildSex, "field 'tvChildSex'", TextView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
    target.tvChildType = Utils.findRequiredViewAsType(source, R.id.tvChildType, "field 'tvChildType'", TextView.class);
    // The description string names both the field and the method, for the error raised when the id
    // is missing.
    view = Utils.findRequiredView(source, R.id.llRecommendCook, "field 'llRecommendCook' and method 'onViewClicked'");
    target.llRecommendCook = Utils.castView(view, R.id.llRecommendCook, "field 'llRecommendCook'", LinearLayout.class);
    viewRecommendCook = view;
    // ButterKnife's debouncing listener suppresses rapid repeated clicks, so a double tap opens
    // one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view on so `onViewClicked` can switch on its id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAssessment, "field 'btnAssessment' and method 'onViewClicked'");
    target.btnAssessment = Utils.castView(view, R.id.btnAssessment, "field 'btnAssessment'", Button.class);
    viewAssessment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgDietEdit = Utils.findRequiredViewAsType(source, R.id.imgDietEdit, "field 'imgDietEdit'", ImageView.class);
    target.imgChildTypeIc = Utils.findRequiredViewAsType(source, R.id.imgChildTypeIc, "field 'imgChildTypeIc'", ImageView.class);
    target.tvChildPhysical = Utils.findRequiredViewAsType(source, R.id.tvChildPhysical, "field 'tvChildPhysical'", TextView.class);
    target.imgAllergyEdit1 = Utils.findRequiredViewAsType(source, R.id.imgAllergyEdit1, "field 'imgAllergyEdit1'", ImageView.class);
    target.rvPhysical = Utils.findRequiredViewAsType(source, R.id.rvPhysical, "field 'rvPhysical'", TagFlowLayout.class);
  }

  @Override
  public final void unbind() {
    ChildMedicinePhysicalActivity target = this.target;
    // A second `unbind` call fails fast here instead of touching fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer holds the activity.
    this.target = null;

    target.tvChildName = null;
    target.tvChildSex = null;
    target.tvChildAge = null;
    target.tvChildType = null;
    target.llRecommendCook = null;
    target.btnAssessment = null;
    target.imgDietEdit = null;
    target.imgChildTypeIc = null;
    target.tvChildPhysical = null;
    target.imgAllergyEdit1 = null;
    target.rvPhysical = null;

    // Removing the listeners breaks the link from the views back to the activity through the
    // captured target.
    viewRecommendCook.setOnClickListener(null);
    viewRecommendCook = null;
    viewAssessment.setOnClickListener(null);
    viewAssessment = null;
  }
}
