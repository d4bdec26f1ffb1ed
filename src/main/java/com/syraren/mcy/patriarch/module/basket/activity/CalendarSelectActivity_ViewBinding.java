/*
 * Sets the activity's calendar view field from the inflated view, and clears it on unbind; a
 * second unbind throws.
 */
package com.syraren.mcy.patriarch.module.basket.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syraren.common.view.MCYCalendarWithHeaderView;
import com.syraren.mcy.patriarch.R;

public class CalendarSelectActivity_ViewBinding implements Unbinder {
    private CalendarSelectActivity target;

    public CalendarSelectActivity_ViewBinding(CalendarSelectActivity target, View source) {
        this.target = target;

        // Fails with an error naming the field if the id is missing or is not a
        // calendar-with-header view.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field \'gridView\'", MCYCalendarWithHeaderView.class);
    }

    @Override
    public final void unbind() {
        CalendarSelectActivity calendarSelectActivity = this.target;
        if (calendarSelectActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Nulling target before clearing the field makes the next unbind take the exception
            // branch.
            this.target = null;

            calendarSelectActivity.gridView = null;
        }
    }
}
