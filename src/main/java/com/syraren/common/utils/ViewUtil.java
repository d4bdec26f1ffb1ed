/*
 * Converts density-independent and scaled units to pixels using the context's display metrics, and
 * reads the screen's pixel width and height.
 */
package com.syraren.common.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/** Unit conversions and screen sizes. */
public class ViewUtil {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values: 3 dp
        // at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    public static int sp2px(Context context, int sp) {
        // scaledDensity also carries the user's font-size setting, so text sizes follow it where
        // dp sizes do not.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
