/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout): UnreadMsgUtils.
 * Own code written from the app's calls.
 */
package com.flyco.tablayout.utils;

import android.view.ViewGroup;

import com.flyco.tablayout.widget.MsgView;

/**
 * Helpers for a tab's message dot.
 */
public class UnreadMsgUtils {

    /** Makes the dot size pixels wide and high. */
    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) {
            return;
        }
        ViewGroup.LayoutParams params = msgView.getLayoutParams();
        params.width = size;
        params.height = size;
        msgView.setLayoutParams(params);
    }
}
