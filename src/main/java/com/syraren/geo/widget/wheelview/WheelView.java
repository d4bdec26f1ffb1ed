/*
 * WheelView is a TosGallery set up as a vertical wheel. init centres the selection slot and the
 * items horizontally, makes unselected items fully opaque, and turns on view drawing and sound
 * effects. It also loads a centre drawable and two gradient shades. onLayout keeps centerRect as a
 * band one item tall, centred on the gallery's middle. Each selection change plays a click after
 * the base class handles it. setOrientation rejects the horizontal orientation, including during
 * construction.
 */
package com.syraren.geo.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SoundEffectConstants;
import android.view.View;

import com.syraren.geo.R;

public class WheelView extends TosGallery {

    /**
     * Runs from opaque dark to fully transparent. The top shade goes top to bottom and the bottom
     * shade goes bottom to top, so both are darkest at the outer edge.
     */
    private static final int[] GRADIENT_COLORS = new int[] {0xFF111111, 0x00AAAAAA, 0x00AAAAAA};

    private Drawable centerDrawable = null;
    private Rect centerRect = new Rect();

    private GradientDrawable topShadow = null;
    private GradientDrawable bottomShadow = null;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setSlotInCenter(true);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // GeoPicker later replaces this alpha through applyTextStyles.
        setUnselectedAlpha(1f);
        // A ViewGroup skips its own drawing by default; clearing this flag lets it draw.
        setWillNotDraw(false);
        centerDrawable = getContext().getResources().getDrawable(R.drawable.common_wheel_val);
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, GRADIENT_COLORS);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, GRADIENT_COLORS);
        setSoundEffectsEnabled(true);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
    }

    /**
     * Only HORIZONTAL is rejected, so the wheel always scrolls vertically.
     */
    @Override
    public void setOrientation(int orientation) {
        if (orientation == HORIZONTAL) {
            throw new IllegalArgumentException("The orientation must be VERTICAL");
        }
        super.setOrientation(orientation);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int centerOfGallery = getCenterOfGallery();
        // 50 px is used only while there is no child to measure.
        int itemHeight = 50;
        View child = getChildAt(0);
        if (child != null) {
            itemHeight = child.getMeasuredHeight();
        }
        // For example, with a centre of 200 and items 60 px tall, the band runs from 170 to 230.
        int centerY = centerOfGallery - itemHeight/2;
        centerRect.set(getPaddingLeft(), centerY, getWidth() - getPaddingRight(), centerY + itemHeight);
    }

    @Override
    protected final void selectionChanged() {
        super.selectionChanged();
        playSoundEffect(SoundEffectConstants.CLICK);
    }

    @Override
    public void setOnItemSelectedListener(TosAdapterView.OnItemSelectedListener mListener) {
        super.setOnItemSelectedListener(mListener);
    }
}
