/*
 * Connects the annotated views of ChildDietAndNutritionActivity to views found by id in a source
 * view, and routes clicks on the two edit icons to its onClick. The constructor requires each view
 * to exist and to have the expected type, and it keeps the two clickable views so their listeners
 * can be removed later. unbind clears every field and detaches those listeners, and a second call
 * fails.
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

public class ChildDietAndNutritionActivity_ViewBinding implements Unbinder {
    private ChildDietAndNutritionActivity target;
    /**
     * Held apart from the target's fields, which unbind nulls, so the click listeners can still be
     * detached after that.
     */
    private View imgDietEditView;
    private View imgNutritionEditView;

    public ChildDietAndNutritionActivity_ViewBinding(ChildDietAndNutritionActivity target, View source) {
        this.target = target;

        target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tvChildName, "field 'tvChildName'", TextView.class);
        target.tvChildSex = Utils.findRequiredViewAsType(source, R.id.tvChildSex, "field 'tvChildSex'", TextView.class);
        target.tvChildAge = Utils.findRequiredViewAsType(source, R.id.tvChildAge, "field 'tvChildAge'", TextView.class);
        View imgDietEdit = Utils.findRequiredView(source, R.id.imgDietEdit, "field 'imgDietEdit' and method 'onClick'");
        target.imgDietEdit = Utils.castView(imgDietEdit, R.id.imgDietEdit, "field 'imgDietEdit'", ImageView.class);
        imgDietEditView = imgDietEdit;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so a quick double tap does not open the edit screen twice.
        imgDietEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvChildType = Utils.findRequiredViewAsType(source, R.id.tvChildType, "field 'tvChildType'", TextView.class);
        target.dietTagLayout = Utils.findRequiredViewAsType(source, R.id.dietTagLayout, "field 'dietTagLayout'", TagFlowLayout.class);
        View imgNutritionEdit = Utils.findRequiredView(source, R.id.imgNutritionEdit, "field 'imgNutritionEdit' and method 'onClick'");
        target.imgNutritionEdit = Utils.castView(imgNutritionEdit, R.id.imgNutritionEdit, "field 'imgNutritionEdit'", ImageView.class);
        imgNutritionEditView = imgNutritionEdit;
        imgNutritionEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tvChildNutrition = Utils.findRequiredViewAsType(source, R.id.tvChildNutrition, "field 'tvChildNutrition'", TextView.class);
        target.nutritionTagLayout = Utils.findRequiredViewAsType(source, R.id.nutritionTagLayout, "field 'nutritionTagLayout'", TagFlowLayout.class);
    }

    @Override
    public final void unbind() {
        ChildDietAndNutritionActivity target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChildName = null;
        target.tvChildSex = null;
        target.tvChildAge = null;
        target.imgDietEdit = null;
        target.tvChildType = null;
        target.dietTagLayout = null;
        target.imgNutritionEdit = null;
        target.tvChildNutrition = null;
        target.nutritionTagLayout = null;

        // Removing the listeners drops their references to the activity, which they reach through
        // the captured target.
        imgDietEditView.setOnClickListener(null);
        imgDietEditView = null;
        imgNutritionEditView.setOnClickListener(null);
        imgNutritionEditView = null;
    }
}
