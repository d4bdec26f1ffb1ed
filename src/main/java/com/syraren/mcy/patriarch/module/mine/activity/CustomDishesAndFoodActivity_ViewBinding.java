/*
 * Binds the twelve view fields of CustomDishesAndFoodActivity from a source view. The image and
 * the more-elements text both forward clicks to target.onClick(v) through debouncing listeners, so
 * onClick's switch on the view id tells the two apart. unbind nulls every field and detaches both
 * listeners. It throws if called again after the bindings are cleared.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class CustomDishesAndFoodActivity_ViewBinding implements Unbinder {

    private CustomDishesAndFoodActivity target;

    public CustomDishesAndFoodActivity_ViewBinding(CustomDishesAndFoodActivity target,
            View source) {
        this.target = target;

        // Fetched as a plain view first, so the same object can be cast into the field and also
        // given the click listener.
        View view = Utils.findRequiredView(source, R.id.imgCustom, "field 'imgCustom' and method 'onClick'");
        target.imgCustom = Utils.castView(view, R.id.imgCustom, "field 'imgCustom'",
                SWTImageView.class);
        // Kept so unbind can remove the listener after the target's field has been cleared.
        imgCustomView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passing v lets the activity switch on its id.
                target.onClick(v);
            }
        });
        target.tvCustomName = Utils.findRequiredViewAsType(source, R.id.tvCustomName, "field 'tvCustomName'", TextView.class);
        target.tvCustomWeight = Utils.findRequiredViewAsType(source, R.id.tvCustomWeight, "field 'tvCustomWeight'", TextView.class);
        target.tvCustomUnit = Utils.findRequiredViewAsType(source, R.id.tvCustomUnit, "field 'tvCustomUnit'", TextView.class);
        target.customRecyclerView = Utils.findRequiredViewAsType(source, R.id.customRecyclerView, "field 'customRecyclerView'", RecyclerView.class);
        // Bound without a cast, since the field's type is View.
        target.viewCustomLine = Utils.findRequiredView(source, R.id.viewCustomLine, "field 'viewCustomLine'");
        // The second clickable view, handled exactly like the image.
        View view2 = Utils.findRequiredView(source, R.id.tvCustomMoreElement, "field 'tvCustomMoreElement' and method 'onClick'");
        target.tvCustomMoreElement = Utils.castView(view2, R.id.tvCustomMoreElement, "field 'tvCustomMoreElement'", TextView.class);
        moreElementView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llCustomNutritionElement = Utils.findRequiredViewAsType(source, R.id.llCustomNutritionElement, "field 'llCustomNutritionElement'", LinearLayout.class);
        target.tvCarbohydrate = Utils.findRequiredViewAsType(source, R.id.tvCarbohydrate, "field 'tvCarbohydrate'", TextView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tvFat, "field 'tvFat'", TextView.class);
        target.tvProtein = Utils.findRequiredViewAsType(source, R.id.tvProtein, "field 'tvProtein'", TextView.class);
        target.tvCustomRemark = Utils.findRequiredViewAsType(source, R.id.tvCustomRemark, "field 'tvCustomRemark'", TextView.class);
    }

    @Override
    public final void unbind() {
        CustomDishesAndFoodActivity target = this.target;
        // The target is captured and then cleared first, so a repeated unbind hits this check
        // instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgCustom = null;
        target.tvCustomName = null;
        target.tvCustomWeight = null;
        target.tvCustomUnit = null;
        target.customRecyclerView = null;
        target.viewCustomLine = null;
        target.tvCustomMoreElement = null;
        target.llCustomNutritionElement = null;
        target.tvCarbohydrate = null;
        target.tvFat = null;
        target.tvProtein = null;
        target.tvCustomRemark = null;

        // Removing the listeners drops the references their anonymous classes hold to the
        // activity.
        imgCustomView.setOnClickListener(null);
        imgCustomView = null;
        moreElementView.setOnClickListener(null);
        moreElementView = null;
    }

    /**
     * Reference to the image view, kept only so unbind can detach its click listener.
     */
    private View imgCustomView;
    private View moreElementView;
}
