/*
 * A LinearLayoutManager whose vertical scrolling can be switched off through the public
 * scrollEnabled flag.
 */
package com.syraren.mcy.patriarch.module.mine.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public boolean scrollEnabled = true;

    @Override
    public final boolean canScrollVertically() {
        // Scrolling needs both the flag and the base class, so a horizontal manager stays
        // unscrollable even with the flag set.
        return scrollEnabled && super.canScrollVertically();
    }
}
