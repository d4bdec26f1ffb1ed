/*
 * Connects DishAndFoodDetailActivity's view fields and click handling to the inflated layout. The
 * constructor looks up each view by id, casts it to the field's type and stores it on the target.
 * Five views also get a debouncing click listener that forwards to target.onViewClicked. unbind
 * reverses this by clearing the target's fields and each listener, and it may run only once.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.common.view.SWTImageView;
import com.syraren.mcy.patriarch.R;

public class DishAndFoodDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled in unbind; that null is how a second unbind call is detected.
     */
    private DishAndFoodDetailActivity target;

    /**
     * References kept only so unbind can detach the click listeners; llFavorite and llReckon have
     * no field on the target.
     */
    private View ivDishPictureView;
    private View tvMoreNutrientView;
    private View rlRawAndRecipeView;
    private View llFavoriteView;
    private View llReckonView;

    /**
     * A required id missing from source throws here, so the layout must contain every id listed
     * below.
     */
    public DishAndFoodDetailActivity_ViewBinding(final DishAndFoodDetailActivity target, View source) {
        this.target = target;

        View view;
        // The message names the field and the handler, and it is used in the exception raised when
        // the view is missing or of the wrong type.
        view = Utils.findRequiredView(source, R.id.ivDishPicture, "field 'ivDishPicture' and method 'onViewClicked'");
        target.ivDishPicture = Utils.castView(view, R.id.ivDishPicture, "field 'ivDishPicture'", SWTImageView.class);
        ivDishPictureView = view;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on favorite sends one
        // request, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Plain fields are found and cast in one step because they need no listener.
        target.tvDishName = Utils.findRequiredViewAsType(source, R.id.tvDishName, "field 'tvDishName'", TextView.class);
        target.tvBudEvaluate = Utils.findRequiredViewAsType(source, R.id.tvBudEvaluate, "field 'tvBudEvaluate'", TextView.class);
        target.tvHeat = Utils.findRequiredViewAsType(source, R.id.tvHeat, "field 'tvHeat'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMoreNutrient, "field 'tvMoreNutrient' and method 'onViewClicked'");
        target.tvMoreNutrient = Utils.castView(view, R.id.tvMoreNutrient, "field 'tvMoreNutrient'", TextView.class);
        tvMoreNutrientView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlRawAndRecipe, "field 'rlRawAndRecipe' and method 'onViewClicked'");
        target.rlRawAndRecipe = Utils.castView(view, R.id.rlRawAndRecipe, "field 'rlRawAndRecipe'", RelativeLayout.class);
        rlRawAndRecipeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llyBottomBar = Utils.findRequiredViewAsType(source, R.id.llyBottomBar, "field 'llyBottomBar'", LinearLayout.class);
        target.tvCarbohydrate = Utils.findRequiredViewAsType(source, R.id.tvCarbohydrate, "field 'tvCarbohydrate'", TextView.class);
        target.tvFat = Utils.findRequiredViewAsType(source, R.id.tvFat, "field 'tvFat'", TextView.class);
        target.tvProtein = Utils.findRequiredViewAsType(source, R.id.tvProtein, "field 'tvProtein'", TextView.class);
        target.ivFavo = Utils.findRequiredViewAsType(source, R.id.ivFavo, "field 'ivFavo'", ImageView.class);
        // Only a listener is attached, because the activity declares no field for this view.
        view = Utils.findRequiredView(source, R.id.llFavorite, "method 'onViewClicked'");
        llFavoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llReckon, "method 'onViewClicked'");
        llReckonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Clears target fields first, then detaches listeners, so nothing keeps the activity reachable
     * after unbinding.
     */
    @Override
    public final void unbind() {
        DishAndFoodDetailActivity target = this.target;
        // A second call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivDishPicture = null;
        target.tvDishName = null;
        target.tvBudEvaluate = null;
        target.tvHeat = null;
        target.tvMoreNutrient = null;
        target.rlRawAndRecipe = null;
        target.llyBottomBar = null;
        target.tvCarbohydrate = null;
        target.tvFat = null;
        target.tvProtein = null;
        target.ivFavo = null;

        // Removing each listener also releases the anonymous class that holds the final target
        // reference.
        ivDishPictureView.setOnClickListener(null);
        ivDishPictureView = null;
        tvMoreNutrientView.setOnClickListener(null);
        tvMoreNutrientView = null;
        rlRawAndRecipeView.setOnClickListener(null);
        rlRawAndRecipeView = null;
        llFavoriteView.setOnClickListener(null);
        llFavoriteView = null;
        llReckonView.setOnClickListener(null);
        llReckonView = null;
    }
}
