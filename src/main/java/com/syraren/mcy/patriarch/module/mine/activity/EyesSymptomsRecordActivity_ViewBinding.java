/*
 * Connects EyesSymptomsRecordActivity to its layout. The constructor looks up each annotated view
 * in the given root, stores it in the matching activity field, and routes clicks on the date row,
 * the question icon and the vision row to the activity's single onViewClicked(View). unbind
 * reverses this by clearing the fields and listeners, and it may run only once. The field and
 * view-id pairs here have to match the @BindView and @OnClick annotations in the activity.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;

public class EyesSymptomsRecordActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is also how a second unbind call is detected.
     */
    private EyesSymptomsRecordActivity target;

    /**
     * These views are kept only so unbind can remove their click listeners.
     */
    private View chooseDateView;
    private View questionView;
    private View visionView;

    public EyesSymptomsRecordActivity_ViewBinding(final EyesSymptomsRecordActivity target, View source) {
        this.target = target;

        // Reused in turn for each of the three click targets.
        View view;
        // Each lookup fails with the quoted description if the id is missing from the layout. The
        // typed form also fails if the view is not of the given class, so a layout mismatch shows
        // up at bind time rather than on first use.
        target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.tvSightLeft = Utils.findRequiredViewAsType(source, R.id.tvSightLeft, "field 'tvSightLeft'", TextView.class);
        target.tvSightRight = Utils.findRequiredViewAsType(source, R.id.tvSightRight, "field 'tvSightRight'", TextView.class);
        target.cbxNearSightLeft = Utils.findRequiredViewAsType(source, R.id.cbxNearSightLeft, "field 'cbxNearSightLeft'", CheckBox.class);
        target.cbxNearSightRight = Utils.findRequiredViewAsType(source, R.id.cbxNearSightRight, "field 'cbxNearSightRight'", CheckBox.class);
        target.cbxAstigmiaLeft = Utils.findRequiredViewAsType(source, R.id.cbxAstigmiaLeft, "field 'cbxAstigmiaLeft'", CheckBox.class);
        target.cbxAstigmiaRight = Utils.findRequiredViewAsType(source, R.id.cbxAstigmiaRight, "field 'cbxAstigmiaRight'", CheckBox.class);
        target.cbxFarSightLeft = Utils.findRequiredViewAsType(source, R.id.cbxFarSightLeft, "field 'cbxFarSightLeft'", CheckBox.class);
        target.cbxFarSightRight = Utils.findRequiredViewAsType(source, R.id.cbxFarSightRight, "field 'cbxFarSightRight'", CheckBox.class);
        target.cbxWeakSightLeft = Utils.findRequiredViewAsType(source, R.id.cbxWeakSightLeft, "field 'cbxWeakSightLeft'", CheckBox.class);
        target.cbxWeakSightRight = Utils.findRequiredViewAsType(source, R.id.cbxWeakSightRight, "field 'cbxWeakSightRight'", CheckBox.class);
        target.cbxSideSightLeft = Utils.findRequiredViewAsType(source, R.id.cbxSideSightLeft, "field 'cbxSideSightLeft'", CheckBox.class);
        target.cbxSideSightRight = Utils.findRequiredViewAsType(source, R.id.cbxSideSightRight, "field 'cbxSideSightRight'", CheckBox.class);
        target.cbxBlindnessLeft = Utils.findRequiredViewAsType(source, R.id.cbxBlindnessLeft, "field 'cbxBlindnessLeft'", CheckBox.class);
        target.cbxBlindnessRight = Utils.findRequiredViewAsType(source, R.id.cbxBlindnessRight, "field 'cbxBlindnessRight'", CheckBox.class);
        target.cbxTrachomaLeft = Utils.findRequiredViewAsType(source, R.id.cbxTrachomaLeft, "field 'cbxTrachomaLeft'", CheckBox.class);
        target.cbxTrachomaRight = Utils.findRequiredViewAsType(source, R.id.cbxTrachomaRight, "field 'cbxTrachomaRight'", CheckBox.class);
        target.ivCanlendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCanlendarArrow, "field 'ivCanlendarArrow'", ImageView.class);
        // The description names the handler method rather than a field, because only the click is
        // bound for this view.
        view = Utils.findRequiredView(source, R.id.llChooseDate, "method 'onViewClicked'");
        chooseDateView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Passes the clicked view so onViewClicked can switch on its id.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivQuestion, "method 'onViewClicked'");
        questionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.llVision, "method 'onViewClicked'");
        visionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public final void unbind() {
        // The local copy lets the method clear this.target first and still null out the activity's
        // fields.
        EyesSymptomsRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so code that uses them must not run
        // after unbind.
        target.viewCalendarLine = null;
        target.tvDate = null;
        target.tvSightLeft = null;
        target.tvSightRight = null;
        target.cbxNearSightLeft = null;
        target.cbxNearSightRight = null;
        target.cbxAstigmiaLeft = null;
        target.cbxAstigmiaRight = null;
        target.cbxFarSightLeft = null;
        target.cbxFarSightRight = null;
        target.cbxWeakSightLeft = null;
        target.cbxWeakSightRight = null;
        target.cbxSideSightLeft = null;
        target.cbxSideSightRight = null;
        target.cbxBlindnessLeft = null;
        target.cbxBlindnessRight = null;
        target.cbxTrachomaLeft = null;
        target.cbxTrachomaRight = null;
        target.ivCanlendarArrow = null;

        // Removing the listeners stops the views from holding anonymous listeners that reference
        // the activity.
        chooseDateView.setOnClickListener(null);
        chooseDateView = null;
        questionView.setOnClickListener(null);
        questionView = null;
        visionView.setOnClickListener(null);
        visionView = null;
    }
}
