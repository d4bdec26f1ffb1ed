/*
 * Calendar-with-header view that, when measured, replaces its parent's height limit with a huge
 * AT_MOST height, so it takes the full height of its content.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.syraren.common.view.MCYCalendarWithHeaderView;

public class NestableMCYCalendarView extends MCYCalendarWithHeaderView {

    public NestableMCYCalendarView(Context context) {
        super(context);
    }

    public NestableMCYCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NestableMCYCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec keeps its mode in the top two bits, so the size is shifted right by two to
        // stay inside the size bits.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
