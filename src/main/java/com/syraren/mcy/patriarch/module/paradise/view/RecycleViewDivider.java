/*
 * Puts a thin line under every item of a vertical list. getItemOffsets reserves height pixels
 * below each item, and onDraw paints that gap light grey between the list's left and right
 * padding. The height is half a dp rounded down, at least 1 px.
 */
package com.syraren.mcy.patriarch.module.paradise.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 纵向列表每项下方的一条细分割线
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int height;

    public RecycleViewDivider(Context context) {
        paint.setColor(0xFFE5E5E5);
        // Examples: density 3 gives 1.5, then 1 px; density 1 gives 0.5, then 0, which max raises
        // to 1.
        height = Math.max(1, (int) (context.getResources().getDisplayMetrics().density * 0.5f));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Applies to every item, the last one too, so the list ends with a line as well.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line starts at the child's bottom edge, inside the gap that getItemOffsets
            // reserved.
            int top = child.getBottom();
            c.drawRect(left, top, right, top + height, paint);
        }
    }
}
