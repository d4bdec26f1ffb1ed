/*
 * Stand-in for the XyzRuler ruler view (com.xyz.xruler).
 * Own code written from the app's calls; holds only the members the app uses.
 */
package com.xyz.xruler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal ruler of whole values from 0 to 2000, one tick per value, read at its centre line.
 * Dragging it changes the value; each change is reported to the RulerValue listener. The value it
 * starts at comes from the SelectItem.
 */
public class XyzRuler extends View {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 2000;

    private final float tickSpacing;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private int value = MIN_VALUE;
    private float dragOffset;
    private float lastX;
    private RulerValue onValueChange;

    public XyzRuler(Context context) {
        this(context, null);
    }

    public XyzRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        tickPaint.setColor(0xFF999999);
        tickPaint.setStrokeWidth(density);
        indicatorPaint.setColor(0xFF23C7AE);
        indicatorPaint.setStrokeWidth(2 * density);
        textPaint.setColor(0xFF666666);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnRulerValueChangeListener(RulerValue listener) {
        this.onValueChange = listener;
    }

    /** Moves the ruler to the item's value, which is reported like any other change. */
    public void setOnSelectItem(SelectItem selectItem) {
        setValue(selectItem.getSelectedValue());
    }

    private void setValue(int newValue) {
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, newValue));
        invalidate();
        if (onValueChange != null) {
            onValueChange.onValueChange(value);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging left brings higher values to the centre.
                dragOffset += lastX - event.getX();
                lastX = event.getX();
                int steps = (int) (dragOffset / tickSpacing);
                if (steps != 0) {
                    dragOffset -= steps * tickSpacing;
                    setValue(value + steps);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float height = getHeight();
        int half = (int) (centerX / tickSpacing) + 1;
        for (int v = Math.max(MIN_VALUE, value - half); v <= Math.min(MAX_VALUE, value + half); v++) {
            float x = centerX + (v - value) * tickSpacing;
            float tickHeight = v % 10 == 0 ? height * 0.45f : v % 5 == 0 ? height * 0.3f : height * 0.2f;
            canvas.drawLine(x, 0, x, tickHeight, tickPaint);
            if (v % 10 == 0) {
                canvas.drawText(String.valueOf(v), x, height * 0.45f + textPaint.getTextSize() * 1.2f, textPaint);
            }
        }
        canvas.drawLine(centerX, 0, centerX, height * 0.55f, indicatorPaint);
    }

    /** Told each new value. */
    public interface RulerValue {
        void onValueChange(int value);
    }

    /** Gives the value the ruler starts at. */
    public interface SelectItem {
        int getSelectedValue();
    }
}
