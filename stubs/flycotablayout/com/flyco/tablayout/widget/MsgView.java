/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): MsgView.
 * Own code written from the app's calls.
 */
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The red dot (or count) at a tab's corner.
 */
public class MsgView extends TextView {

    public MsgView(Context context) {
        super(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(0xFFF43530);
        setBackground(dot);
        setTextColor(0xFFFFFFFF);
        setTextSize(10);
        setGravity(Gravity.CENTER);
    }
}
