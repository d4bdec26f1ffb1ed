/*
 * Binds the thirteen view fields of HeatInFragment by id: four CalorieIntakeProgressBar and nine
 * TextView. There are no click handlers, so the only other state kept is the target reference.
 * unbind nulls every field after checking that it has not already run.
 */
package com.syraren.mcy.patriarch.module.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.CalorieIntakeProgressBar;

public class HeatInFragment_ViewBinding implements Unbinder {
    private HeatInFragment target;

    public HeatInFragment_ViewBinding(HeatInFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if an id is absent from source or
        // the view is not of the requested class, and names the field in the message. A layout
        // that drops or changes the type of one of these views therefore fails at bind time rather
        // than later with a null.
        target.pbBreakfast = Utils.findRequiredViewAsType(source, R.id.pbBreakfast, "field 'pbBreakfast'", CalorieIntakeProgressBar.class);
        target.pbLunch = Utils.findRequiredViewAsType(source, R.id.pbLunch, "field 'pbLunch'", CalorieIntakeProgressBar.class);
        target.pbDinner = Utils.findRequiredViewAsType(source, R.id.pbDinner, "field 'pbDinner'", CalorieIntakeProgressBar.class);
        target.pbWholeDay = Utils.findRequiredViewAsType(source, R.id.pbWholeDay, "field 'pbWholeDay'", CalorieIntakeProgressBar.class);
        target.tvSuggetion = Utils.findRequiredViewAsType(source, R.id.tvSuggetion, "field 'tvSuggetion'", TextView.class);
        target.tvBreakfastIn = Utils.findRequiredViewAsType(source, R.id.tvBreakfastIn, "field 'tvBreakfastIn'", TextView.class);
        target.tvBreakfastState = Utils.findRequiredViewAsType(source, R.id.tvBreakfastState, "field 'tvBreakfastState'", TextView.class);
        target.tvLunchIn = Utils.findRequiredViewAsType(source, R.id.tvLunchIn, "field 'tvLunchIn'", TextView.class);
        target.tvLunchState = Utils.findRequiredViewAsType(source, R.id.tvLunchState, "field 'tvLunchState'", TextView.class);
        target.tvDinnerIn = Utils.findRequiredViewAsType(source, R.id.tvDinnerIn, "field 'tvDinnerIn'", TextView.class);
        target.tvDinnerState = Utils.findRequiredViewAsType(source, R.id.tvDinnerState, "field 'tvDinnerState'", TextView.class);
        target.tvDayIn = Utils.findRequiredViewAsType(source, R.id.tvDayIn, "field 'tvDayIn'", TextView.class);
        target.tvDayState = Utils.findRequiredViewAsType(source, R.id.tvDayState, "field 'tvDayState'", TextView.class);
    }

    @Override
    public void unbind() {
        // target is read into a local and cleared first, so a second unbind hits the check and
        // throws.
        HeatInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the fragment from holding views of a layout that has been
        // torn down.
        target.pbBreakfast = null;
        target.pbLunch = null;
        target.pbDinner = null;
        target.pbWholeDay = null;
        target.tvSuggetion = null;
        target.tvBreakfastIn = null;
        target.tvBreakfastState = null;
        target.tvLunchIn = null;
        target.tvLunchState = null;
        target.tvDinnerIn = null;
        target.tvDinnerState = null;
        target.tvDayIn = null;
        target.tvDayState = null;
    }
}
