/*
 * Turns a list row into a swipe-to-reveal menu by scrolling its own content sideways. Measuring
 * gives the first child the row's full width and adds up the widths of the other children in
 * menuWidth. Layout places every child end to end, so the menu starts past the right edge.
 * Horizontal drags past the touch slop are taken from the children and from the parent list, and
 * onTouchEvent moves scrollX within 0 to menuWidth. On release, open() or close() starts a
 * Scroller, and computeScroll plays it out frame by frame. A static reference shared by every
 * instance tracks the open row so that touching another row closes it.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * List row whose first child is the content and whose further children are menu buttons lying to
 * its right. Swiping left shows the buttons; a swipe back, a tap on the content or close() hides
 * them. Only one row is open at a time: the open one is kept in getViewCache().
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Static, so it is one value for all rows in the process. open() sets it; close() and detach
     * clear it only when it points at this row.
     */
    private static SwipeMenuLayout viewCache;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * The sum of the measured widths of the visible children after the first. It is the largest
     * scrollX the row can reach.
     */
    private int menuWidth;
    /**
     * downX is where the gesture started and is used for the slop test; lastX is the previous move
     * position and is used for step-by-step scrolling.
     */
    private float downX;
    private float lastX;
    /**
     * Set once horizontal travel from downX passes the touch slop, and reset on each down and each
     * release.
     */
    private boolean dragging;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The row width is the spec size in every measure mode, so the row expects a bounded width
        // from its list.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = child.getLayoutParams();
            // The content child is forced to the exact row width. The menu children follow their
            // own layout width, capped at the row width.
            int childWidthSpec = i == 0
                    ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : getChildMeasureSpec(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), 0, lp.width);
            // MATCH_PARENT heights are measured as wrap-content first, so the row height comes
            // from the contents instead of the parent. The loop below then stretches those
            // children.
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, lp.height == LayoutParams.MATCH_PARENT ? LayoutParams.WRAP_CONTENT : lp.height));
            if (i > 0) menuWidth += child.getMeasuredWidth();
            // The row is as tall as its tallest visible child.
            height = Math.max(height, child.getMeasuredHeight());
        }
        // Menu buttons that ask to match the parent take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            }
        }
        // resolveSize clips or replaces the computed height according to the parent's height spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Children are laid out end to end from x 0. For example, with a 1080 wide row and
            // buttons of 200 and 160, the buttons sit at 1080 to 1280 and 1280 to 1440, and
            // menuWidth is 360.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false on down leaves the down with the children, so normal clicks on
                // the content still work until a drag is seen.
                downX = lastX = ev.getX();
                dragging = false;
                // A touch on another row closes the row that is open.
                if (viewCache != null && viewCache != this) {
                    viewCache.close();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is tested. Vertical scrolling is left to the list until
                // the finger moves sideways more than the slop.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    // Stops the parent list from taking the gesture back. Returning true sends the
                    // rest of the gesture to onTouchEvent.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it instead of clicking it.
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    close();
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Claiming the down makes later moves come here when no child took the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // Scrolls by the finger's step since the last move, reversed: moving left by
                    // 30 pixels raises scrollX by 30. The result is clamped to 0 through
                    // menuWidth.
                    int x = (int) (getScrollX() + lastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(menuWidth, x)), 0);
                }
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A swipe stops open when it passed half the menu; a tap closes the row.
                if (dragging && getScrollX() > menuWidth / 2) {
                    open();
                } else {
                    close();
                }
                dragging = false;
                return true;
        }
        // Actions other than down, move, up and cancel fall through to the default view handling.
        return super.onTouchEvent(ev);
    }

    /**
     * Records this row as the open one and animates from the current scroll to menuWidth.
     * invalidate() starts the computeScroll loop that applies it.
     */
    private void open() {
        viewCache = this;
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        invalidate();
    }

    public void close() {
        // Clears the shared reference only when it points here, so closing a row that is not the
        // open one keeps the open row recorded.
        if (viewCache == this) {
            viewCache = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        invalidate();
    }

    /**
     * Same as close(), under a second public name.
     */
    public void closeMenu() {
        close();
    }

    @Override
    public void computeScroll() {
        // Runs on each redraw: it moves to the Scroller's current x and asks for another frame
        // until the animation reports that it is finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A row that leaves the window releases the static reference, so a later down on another
        // row does not try to close it.
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
