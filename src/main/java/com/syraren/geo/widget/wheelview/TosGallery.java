/*
 * Shows every adapter item as a child laid out in a single strip shifted by a scroll offset; the
 * offset is the shared state that touches, flings, selection and layout all read or write. Drags
 * change it directly, flings move it through a Scroller whose y axis carries it in either
 * orientation, and settle rounds it to a whole item when the finger lifts or a fling ends. Each
 * offset change requests a new layout, which repositions all children. Selection changes made by
 * settle restyle the children and notify the listener; setSelection and adapter changes do not
 * notify it.
 */
package com.syraren.geo.widget.wheelview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * A scrollable strip of adapter items, laid out one after the other (vertically for
 * orientation 2, horizontally otherwise). With the slot in the center the selected item sits in
 * the middle; dragging or flinging scrolls the strip, and it settles on the item nearest the
 * middle, which becomes the selection. The selected item's text gets its own colour and size.
 */
public class TosGallery extends TosAdapterView<BaseAdapter> {

    /**
     * Any value other than VERTICAL lays the strip out horizontally.
     */
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    /** Layout params of an item: its size along the strip. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        /**
         * The size is stored as the height, with width MATCH_PARENT; onMeasure honours it only in
         * vertical orientation.
         */
        public LayoutParams(int size) {
            super(MATCH_PARENT, size);
        }
    }

    private int orientation = HORIZONTAL;
    private boolean slotInCenter;
    private int gravity = Gravity.CENTER;
    private float unselectedAlpha = 1f;
    private int selectTextColor = 0xFF000000;
    private int unSelectTextColor = 0xFF888888;
    private int selectTextSize = 14;
    private int unSelectTextSize = 12;

    /** Scroll offset in pixels along the strip: 0 shows item 0 in the slot. */
    private int offset;
    /** Set when a fling is still running as the finger lifts: it settles once it stops. */
    private boolean pendingSettle;
    /** Set when the offset must be derived from the selection once the items are measured. */
    private boolean selectionPending;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    /**
     * Any data change rebuilds every child from the adapter.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public TosGallery(Context context) {
        this(context, null);
    }

    public TosGallery(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TosGallery(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching the strip stops a running fling so the finger takes over at once.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Gesture distances are positive when the finger moves up or left, which raises
                // the offset and moves later items into view.
                scrollStrip(Math.round(isVertical() ? distanceY : distanceX));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                int velocity = Math.round(isVertical() ? velocityY : velocityX);
                // The offset rides on the Scroller's y axis whatever the orientation; velocity is
                // negated because a downward or rightward finger lowers the offset.
                scroller.fling(0, offset, 0, -velocity, 0, 0, 0, maxOffset());
                // The fling's end is moved to the nearest item boundary: with 40 px items, a final
                // 130 becomes round(3.25) * 40 = 120, then it is clamped to the strip.
                int target = Math.round(scroller.getFinalY() / (float) itemSize()) * itemSize();
                scroller.setFinalY(Math.max(0, Math.min(maxOffset(), target)));
                postInvalidateOnAnimation();
                return true;
            }
        });
    }

    private boolean isVertical() {
        return orientation == VERTICAL;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public void setSlotInCenter(boolean slotInCenter) {
        this.slotInCenter = slotInCenter;
        requestLayout();
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setUnselectedAlpha(float unselectedAlpha) {
        this.unselectedAlpha = unselectedAlpha;
        styleChildren();
    }

    public void setSelectTextColor(int color) {
        selectTextColor = color;
        styleChildren();
    }

    public void setUnSelectTextColor(int color) {
        unSelectTextColor = color;
        styleChildren();
    }

    public void setSelectTextSize(int size) {
        selectTextSize = size;
        styleChildren();
    }

    public void setUnSelectTextSize(int size) {
        unSelectTextSize = size;
        styleChildren();
    }

    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            // Detaching from the old adapter first stops its data changes from rebuilding this
            // gallery.
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        // A new adapter always starts with its first item selected and the strip scrolled to the
        // start.
        selectedPosition = 0;
        offset = 0;
        populate();
    }

    /** Moves the given item into the slot without telling the listener. */
    public void setSelection(int position) {
        // Out-of-range positions and a missing adapter are ignored without any change.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        scroller.forceFinished(true);
        selectedPosition = position;
        // Before the items are measured itemSize may still be the 50 px fallback, so the flag
        // below has onMeasure recompute the offset.
        offset = position * itemSize();
        selectionPending = true;
        requestLayout();
        styleChildren();
    }

    private void populate() {
        // All children are discarded and created again with no view passed for reuse, so each
        // change costs one getView call per item.
        removeAllViewsInLayout();
        if (adapter != null) {
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, null, this);
                ViewGroup.LayoutParams lp = child.getLayoutParams();
                addViewInLayout(child, i, lp != null ? lp : generateDefaultLayoutParams(), true);
            }
        }
        // If the list shrank below the selection, the selection moves to the last item: 10 items
        // with 8 selected, cut to 5, selects 4; an empty list selects 0.
        int last = Math.max(0, getChildCount() - 1);
        if (selectedPosition > last) {
            selectedPosition = last;
            scroller.forceFinished(true);
            selectionPending = true;
        }
        requestLayout();
        invalidate();
        styleChildren();
    }

    /** Size of one item along the strip (the first item's measured size, 50 px without items). */
    private int itemSize() {
        View child = getChildAt(0);
        // Every item is assumed to be as large as the first; an unmeasured or missing first item
        // gives 50 px.
        int size = child == null ? 0 : (isVertical() ? child.getMeasuredHeight() : child.getMeasuredWidth());
        return size > 0 ? size : 50;
    }

    private int maxOffset() {
        // With 5 items of 40 px the offset runs from 0 to 160, which puts the last item where the
        // first sits at offset 0.
        return Math.max(0, (getChildCount() - 1) * itemSize());
    }

    /** The middle of the strip's visible part, where the slot is. */
    public int getCenterOfGallery() {
        // Padding is removed before halving and then added back, so the centre is that of the
        // content area.
        return isVertical()
                ? (getHeight() - getPaddingTop() - getPaddingBottom()) / 2 + getPaddingTop()
                : (getWidth() - getPaddingLeft() - getPaddingRight()) / 2 + getPaddingLeft();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The cross axis is fixed to the content size while the strip axis is unspecified, letting
        // each item take its own natural length.
        int childWidthSpec = isVertical()
                ? MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int childHeightSpec = isVertical()
                ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            // A positive layout height fixes an item's height exactly, but only in vertical
            // orientation.
            if (lp != null && lp.height > 0 && isVertical()) {
                child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY));
            } else {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        // Now that items have their sizes, the offset for a pending selection is recomputed with
        // the real item size.
        if (selectionPending) {
            selectionPending = false;
            offset = selectedPosition * itemSize();
        }
        // Without an exact height, a vertical gallery makes itself five items tall plus padding.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && isVertical()) {
            height = itemSize() * 5 + getPaddingTop() + getPaddingBottom();
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int size = itemSize();
        // With the slot in the centre, item 0 is centred at offset 0: height 200, no padding and
        // 40 px items give start 80 - offset, so offset 120 puts item 3 at 80..120, across the
        // centre.
        int start = (slotInCenter ? getCenterOfGallery() - size / 2 : (isVertical() ? getPaddingTop() : getPaddingLeft())) - offset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Positions step by the first item's size, so items of other sizes overlap or leave
            // gaps.
            int pos = start + i * size;
            if (isVertical()) {
                int left = getPaddingLeft();
                // Gravity applies only across a vertical strip; a horizontal strip always centres
                // its items vertically.
                int space = r - l - getPaddingLeft() - getPaddingRight() - w;
                if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL) {
                    left += space / 2;
                } else if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                    left += space;
                }
                child.layout(left, pos, left + w, pos + h);
            } else {
                int top = getPaddingTop() + (b - t - getPaddingTop() - getPaddingBottom() - h) / 2;
                child.layout(pos, top, pos + w, top + h);
            }
        }
    }

    private void scrollStrip(int delta) {
        // Clamping keeps a drag from scrolling before the first item or past the last.
        offset = Math.max(0, Math.min(maxOffset(), offset + delta));
        requestLayout();
        invalidate();
    }

    @Override
    public void computeScroll() {
        // While the fling runs, the offset follows the Scroller and each frame lays the children
        // out again.
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            requestLayout();
            postInvalidateOnAnimation();
        } else if (pendingSettle) {
            pendingSettle = false;
            settle();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        // On lift or cancel the strip settles now, or after the running fling ends.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (scroller.isFinished()) {
                settle();
            } else {
                pendingSettle = true;
            }
        }
        return handled || super.onTouchEvent(event);
    }

    /** Snaps to the item nearest the slot and reports it when it is a new selection. */
    private void settle() {
        if (getChildCount() == 0) {
            return;
        }
        // The offset is rounded to the nearest item: 130 px with 40 px items gives round(3.25) =
        // 3, clamped to the existing children.
        int position = Math.max(0, Math.min(getChildCount() - 1, Math.round(offset / (float) itemSize())));
        offset = position * itemSize();
        requestLayout();
        // The listener hears only real changes; settling back onto the same item restyles nothing
        // and reports nothing.
        if (position != selectedPosition) {
            selectedPosition = position;
            styleChildren();
            selectionChanged();
        }
    }

    private void styleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean selected = i == selectedPosition;
            // Only TextView children get the colour and size change; every child gets the alpha.
            child.setAlpha(selected ? 1f : unselectedAlpha);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(selected ? selectTextColor : unSelectTextColor);
                ((TextView) child).setTextSize(selected ? selectTextSize : unSelectTextSize);
            }
        }
    }
}
