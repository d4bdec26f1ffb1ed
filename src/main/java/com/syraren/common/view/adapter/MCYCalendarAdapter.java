package com.syraren.common.view.adapter;

import android.view.View;

import java.util.Date;

/**
 * Supplies the view of each day cell of an MCYCalendarView.
 */
public abstract class MCYCalendarAdapter {

    /**
     * @param date      the cell's date
     * @param day       its day of the month
     * @param isCurrent whether it lies in the month shown
     * @param isToday   whether it is today
     */
    public abstract View getDayView(Date date, int day, boolean isCurrent, boolean isToday);
}
