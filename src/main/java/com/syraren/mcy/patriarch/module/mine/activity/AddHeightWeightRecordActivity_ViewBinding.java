/*
 * Connects AddHeightWeightRecordActivity's fields to views found under the given root and sends
 * clicks on the date row to onViewClicked. The constructor does every lookup, and each one throws
 * if a view is missing or has the wrong type. unbind undoes this once by clearing the fields and
 * the click listener.
 */
package com.syraren.mcy.patriarch.module.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syraren.mcy.patriarch.R;
import com.syraren.mcy.patriarch.module.common.widget.HeightView;
import com.syraren.mcy.patriarch.module.common.widget.InstrumentPanelView;

public class AddHeightWeightRecordActivity_ViewBinding implements Unbinder {
    private AddHeightWeightRecordActivity target;
    /**
     * Kept so that unbind can detach the click listener from the date row.
     */
    private View chooseDateView;

    public AddHeightWeightRecordActivity_ViewBinding(final AddHeightWeightRecordActivity target, View source) {
        this.target = target;

        target.rulerHeight = Utils.findRequiredViewAsType(source, R.id.rulerHeight, "field 'rulerHeight'", HeightView.class);
        target.rulerWeight = Utils.findRequiredViewAsType(source, R.id.rulerWeight, "field 'rulerWeight'", InstrumentPanelView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.ivCanlendarArrow = Utils.findRequiredViewAsType(source, R.id.ivCanlendarArrow, "field 'ivCanlendarArrow'", ImageView.class);
        target.viewCalendarLine = Utils.findRequiredView(source, R.id.viewCalendarLine, "field 'viewCalendarLine'");
        target.tvCurHeight = Utils.findRequiredViewAsType(source, R.id.tvCurHeight, "field 'tvCurHeight'", TextView.class);
        target.tvCurWeight = Utils.findRequiredViewAsType(source, R.id.tvCurWeight, "field 'tvCurWeight'", TextView.class);
        target.ivChildSex = Utils.findRequiredViewAsType(source, R.id.ivChildSex, "field 'ivChildSex'", ImageView.class);

        // A single lookup serves both the field and the click binding, so the error text names
        // both.
        View view = Utils.findRequiredView(source, R.id.llChooseDate, "field 'llChooseDate' and method 'onViewClicked'");
        target.llChooseDate = Utils.castView(view, R.id.llChooseDate, "field 'llChooseDate'", LinearLayout.class);
        chooseDateView = view;
        // The debouncing listener ignores repeat clicks that come in quick succession, so a double
        // tap does not open the popup twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public final void unbind() {
        AddHeightWeightRecordActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rulerHeight = null;
        target.rulerWeight = null;
        target.tvDate = null;
        target.ivCanlendarArrow = null;
        target.viewCalendarLine = null;
        target.tvCurHeight = null;
        target.tvCurWeight = null;
        target.ivChildSex = null;
        target.llChooseDate = null;

        // Removing the listener stops later clicks from reaching a target whose fields are now
        // null.
        chooseDateView.setOnClickListener(null);
        chooseDateView = null;
    }
}
