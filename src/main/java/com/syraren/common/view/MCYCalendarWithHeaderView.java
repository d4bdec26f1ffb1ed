/*
 * Builds, in code, a vertical stack of a weekday header row, a one-pixel separator and a month
 * grid. The grid is created here and exposed through getCalendarView; setCurrentDate just forwards
 * to it. The separator colour can be changed afterwards from a colour resource.
 */
package com.syraren.common.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * A month grid (MCYCalendarView) under a row of weekday names, Sunday first, with a separator
 * line between them.
 */
public class MCYCalendarWithHeaderView extends LinearLayout {

    /**
     * The array order is the left-to-right order of the header columns.
     */
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final MCYCalendarView calendarView;
    private final View separatorLine;

    public MCYCalendarWithHeaderView(Context context) {
        this(context, null);
    }

    public MCYCalendarWithHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MCYCalendarWithHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        // Each label gets width 0 and weight 1, so the seven labels share the row equally, one
        // seventh each.
        for (String weekday : WEEKDAYS) {
            TextView tv = new TextView(context);
            tv.setText(weekday);
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(Color.GRAY);
            // These paddings are raw pixels, not dp, so the header's height varies with screen
            // density.
            tv.setPadding(0, 12, 0, 12);
            header.addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        separatorLine = new View(context);
        separatorLine.setBackgroundColor(Color.LTGRAY);
        // A height of 1 makes the separator exactly one pixel thick.
        addView(separatorLine, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        calendarView = new MCYCalendarView(context);
        addView(calendarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MCYCalendarView getCalendarView() {
        return calendarView;
    }

    /** Shows the month of the given date. */
    public void setCurrentDate(Date date) {
        calendarView.setCurrentDate(date);
    }

    public void setSeparatorLineColorResId(int colorResId) {
        // colorResId must be a colour resource id; it is resolved to a colour value here rather
        // than being used as a colour itself.
        separatorLine.setBackgroundColor(getResources().getColor(colorResId));
    }
}
