package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Upright height ruler in whole centimetres: line i stands for i cm, up to 250. The line under
 * the fixed middle pointer is the chosen height; dragging up or down moves the scale, and the
 * listener hears each new height.
 */
public class HeightView extends View {

    public interface OnItemChangedListener {
        void onItemChanged(int index);
    }

    private static final int MAX_INDEX = 250;

    private final float lineSpace;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Distance in pixels from line 0 to the pointer. */
    private float offset;
    private int currentIndex;
    private float lastY;
    private OnItemChangedListener listener;

    public HeightView(Context context) {
        this(context, null);
    }

    public HeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        lineSpace = 8 * density;
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(density);
        pointerPaint.setColor(0xFF39C99C);
        pointerPaint.setStrokeWidth(2 * density);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(12 * density);
    }

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Puts line index (the height in cm) under the pointer and reports it to the listener.
     */
    public void setCurrentLineIndex(int index) {
        currentIndex = Math.max(0, Math.min(MAX_INDEX, index));
        offset = currentIndex * lineSpace;
        invalidate();
        if (listener != null) {
            listener.onItemChanged(currentIndex);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Dragging down brings the higher lines above the pointer down to it.
                offset = Math.max(0, Math.min(MAX_INDEX * lineSpace, offset + event.getY() - lastY));
                lastY = event.getY();
                int index = Math.round(offset / lineSpace);
                if (index != currentIndex) {
                    currentIndex = index;
                    if (listener != null) {
                        listener.onItemChanged(currentIndex);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                offset = currentIndex * lineSpace;
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float width = getWidth();
        float left = width / 3f;
        for (int i = 0; i <= MAX_INDEX; i++) {
            float y = centerY - (i * lineSpace - offset);
            if (y < 0 || y > getHeight()) continue;
            float length = i % 10 == 0 ? width / 4f : i % 5 == 0 ? width / 6f : width / 10f;
            canvas.drawLine(left, y, left + length, y, linePaint);
            if (i % 10 == 0) {
                canvas.drawText(String.valueOf(i), left + width / 4f + 8, y + textPaint.getTextSize() / 3, textPaint);
            }
        }
        canvas.drawLine(left - width / 12f, centerY, left + width / 3f, centerY, pointerPaint);
    }
}
