/*
 * Connects DietAdjustFragment's annotated view fields and its header click handler to the views of
 * an inflated layout, and later clears them again. The constructor looks up each view by id, fills
 * the fragment's ten view fields, and attaches a debouncing click listener to each of the four
 * header rows. Each listener forwards to onViewClicked. The four row views are kept so that unbind
 * can remove their listeners. unbind works only once; a second call throws.
 */
package com.syraren.mcy.patriarch.module.diet.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.flowlayout.TagFlowLayout;

public class DietAdjustFragment_ViewBinding implements Unbinder {
    /**
     * This holds the fragment from construction until unbind. unbind sets it to null and uses that
     * null to detect a repeated call.
     */
    private DietAdjustFragment target;

    /**
     * These rows are kept only so that unbind can detach their click listeners. The fragment holds
     * no field for them.
     */
    private View rlySymptomView;
    private View rlyFunctionView;
    private View rlyDiseaseView;
    private View rlyNutritionView;

    public DietAdjustFragment_ViewBinding(final DietAdjustFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // requested class. The quoted text names the field in that error.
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
        // All four rows forward the clicked view itself, so onViewClicked can switch on its id.
        view = Utils.findRequiredView(source, R.id.rlySymptom, "method 'onViewClicked'");
        rlySymptomView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyFunction, "method 'onViewClicked'");
        rlyFunctionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyDisease, "method 'onViewClicked'");
        rlyDiseaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlyNutrition, "method 'onViewClicked'");
        rlyNutritionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        DietAdjustFragment target = this.target;
        // Because of this check, unbind can run only once. target is cleared before any field, so
        // a second call fails at once instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the fragment's view fields stay null unless a new binding sets them again.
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

        // Each listener is removed before its row reference is dropped, because the listeners hold
        // a reference to the target fragment.
        rlySymptomView.setOnClickListener(null);
        rlySymptomView = null;
        rlyFunctionView.setOnClickListener(null);
        rlyFunctionView = null;
        rlyDiseaseView.setOnClickListener(null);
        rlyDiseaseView = null;
        rlyNutritionView.setOnClickListener(null);
        rlyNutritionView = null;
    }
}
