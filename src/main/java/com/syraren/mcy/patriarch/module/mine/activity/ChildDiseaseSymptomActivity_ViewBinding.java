/*
 * Connects ChildDiseaseSymptomActivity to its layout. The constructor finds each required view in
 * source and writes it into the matching activity field. For the five edit icons it also keeps the
 * view in a field of its own and attaches a debouncing click listener that forwards to the
 * activity's onClick. unbind() reverses this: it nulls every activity field, then removes the five
 * listeners and drops the kept views. It can run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class ChildDiseaseSymptomActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); a null value here is how a repeated unbind() is
   * detected.
   */
  private ChildDiseaseSymptomActivity target;

  /**
   * The five View fields keep the clickable icons, so that unbind() can still detach their
   * listeners after the activity's own fields are nulled.
   */
  private View allergyEditView;

  private View geneticEditView;

  private View nutritionEditView;

  private View eyeEditView;

  private View otherEditView;

  public ChildDiseaseSymptomActivity_ViewBinding(ChildDiseaseSymptomActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
    target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tvChildSex, "field 'tvChildSex'", TextView.class);
    target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
    target.imgDietEdit = Utils.findRequiredViewAsType(source, R.id.imgDietEdit, "field 'imgDietEdit'", ImageView.class);
    target.tvChildType = Utils.findRequiredViewAsType(source, R.id.tvChildType, "field 'tvChildType'", TextView.class);
    target.imgChildTypeIc = Utils.findRequiredViewAsType(source, R.id.imgChildTypeIc, "field 'imgChildTypeIc'", ImageView.class);
    target.tvChildPhysical = Utils.findRequiredViewAsType(source, R.id.tvChildPhysical, "field 'tvChildPhysical'", TextView.class);
    View allergyEdit1;
    // For the clickable icons, the lookup and the cast are done in two steps. The untyped View can
    // then be kept and given a listener, and the description names both the field and the method
    // for error text.
    allergyEdit1 = Utils.findRequiredView(source, R.id.imgAllergyEdit1, "field 'imgAllergyEdit1' and method 'onClick'");
    target.imgAllergyEdit1 = Utils.castView(allergyEdit1, R.id.imgAllergyEdit1, "field 'imgAllergyEdit1'", ImageView.class);
    allergyEditView = allergyEdit1;
    // DebouncingOnClickListener drops clicks that come too soon after a previous one, so rapid
    // repeated taps reach onClick once.
    allergyEdit1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // target here is the constructor parameter, not this.target. The listener therefore still
        // reaches the activity after unbind() nulls the field, until unbind() removes the
        // listener.
        target.onClick(view);
      }
    });
    target.rvPhysical = Utils.findRequiredViewAsType(source, R.id.rvPhysical, "field 'rvPhysical'", TagFlowLayout.class);
    target.tvAllergyType = Utils.findRequiredViewAsType(source, R.id.tvAllergyType, "field 'tvAllergyType'", TextView.class);
    target.tvGenetic = Utils.findRequiredViewAsType(source, R.id.tvGenetic, "field 'tvGenetic'", TextView.class);
    View geneticEdit;
    // Same pattern as the allergy icon. All five icons route to the single onClick, which switches
    // on the view id.
    geneticEdit = Utils.findRequiredView(source, R.id.imgGeneticEdit, "field 'imgGeneticEdit' and method 'onClick'");
    target.imgGeneticEdit = Utils.castView(geneticEdit, R.id.imgGeneticEdit, "field 'imgGeneticEdit'", ImageView.class);
    geneticEditView = geneticEdit;
    geneticEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvGenetic = Utils.findRequiredViewAsType(source, R.id.rvGenetic, "field 'rvGenetic'", TagFlowLayout.class);
    target.tvNutrition = Utils.findRequiredViewAsType(source, R.id.tvNutrition, "field 'tvNutrition'", TextView.class);
    View nutritionEdit;
    nutritionEdit = Utils.findRequiredView(source, R.id.imgNutritionEdit, "field 'imgNutritionEdit' and method 'onClick'");
    target.imgNutritionEdit = Utils.castView(nutritionEdit, R.id.imgNutritionEdit, "field 'imgNutritionEdit'", ImageView.class);
    nutritionEditView = nutritionEdit;
    nutritionEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvNutrition = Utils.findRequiredViewAsType(source, R.id.rvNutrition, "field 'rvNutrition'", TagFlowLayout.class);
    target.tvEye = Utils.findRequiredViewAsType(source, R.id.tvEye, "field 'tvEye'", TextView.class);
    View eyeEdit;
    eyeEdit = Utils.findRequiredView(source, R.id.imgEyeEdit, "field 'imgEyeEdit' and method 'onClick'");
    target.imgEyeEdit = Utils.castView(eyeEdit, R.id.imgEyeEdit, "field 'imgEyeEdit'", ImageView.class);
    eyeEditView = eyeEdit;
    eyeEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvEye = Utils.findRequiredViewAsType(source, R.id.rvEye, "field 'rvEye'", TagFlowLayout.class);
    target.tvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'tvOther'", TextView.class);
    View otherEdit;
    otherEdit = Utils.findRequiredView(source, R.id.imgOtherEdit, "field 'imgOtherEdit' and method 'onClick'");
    target.imgOtherEdit = Utils.castView(otherEdit, R.id.imgOtherEdit, "field 'imgOtherEdit'", ImageView.class);
    otherEditView = otherEdit;
    otherEdit.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    target.rvOther = Utils.findRequiredViewAsType(source, R.id.rvOther, "field 'rvOther'", TagFlowLayout.class);
  }

  @Override
  public final void unbind() {
    ChildDiseaseSymptomActivity target = this.target;
    // this.target is cleared before anything else, so a second call fails here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity's view fields are null, so any later use of them throws
    // NullPointerException.
    target.tvChildName = null;
    target.tvChildSex = null;
    target.tvChildAge = null;
    target.imgDietEdit = null;
    target.tvChildType = null;
    target.imgChildTypeIc = null;
    target.tvChildPhysical = null;
    target.imgAllergyEdit1 = null;
    target.rvPhysical = null;
    target.tvAllergyType = null;
    target.tvGenetic = null;
    target.imgGeneticEdit = null;
    target.rvGenetic = null;
    target.tvNutrition = null;
    target.imgNutritionEdit = null;
    target.rvNutrition = null;
    target.tvEye = null;
    target.imgEyeEdit = null;
    target.rvEye = null;
    target.tvOther = null;
    target.imgOtherEdit = null;
    target.rvOther = null;

    // Each listener is removed from its kept view, because the anonymous listeners refer to the
    // activity. The kept view fields are then dropped as well.
    allergyEditView.setOnClickListener(null);
    allergyEditView = null;
    geneticEditView.setOnClickListener(null);
    geneticEditView = null;
    nutritionEditView.setOnClickListener(null);
    nutritionEditView = null;
    eyeEditView.setOnClickListener(null);
    eyeEditView = null;
    otherEditView.setOnClickListener(null);
    otherEditView = null;
  }
}
