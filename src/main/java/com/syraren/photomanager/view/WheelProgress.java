/*
 * Draws upload progress. setProgress clamps the value and invalidates the view, and onDraw
 * repaints everything from that one number: a translucent black fill, a faint full-circle track, a
 * white arc, then the percentage. The three paints are set up once in the constructor, with stroke
 * and text sizes scaled by screen density.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress over a photo: a dimmed square with a ring that fills clockwise from the top
 * and the percentage in its centre. The progress runs from 0 to 1.
 */
public class WheelProgress extends View {

    private float progress;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public WheelProgress(Context context) {
        this(context, null);
    }

    public WheelProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        // Both strokes are 3 dp; at density 2 that is 6 px.
        trackPaint.setStrokeWidth(3 * density);
        trackPaint.setColor(0x66FFFFFF);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(3 * density);
        arcPaint.setColor(Color.WHITE);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(12 * density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgress(float progress) {
        // Clamps to 0–1, so 1.3 draws as full and -0.2 as empty. invalidate then schedules a
        // redraw.
        this.progress = Math.max(0, Math.min(1, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0x88000000);
        // The radius is a quarter of the shorter side, so the ring spans half of it. A 200x100
        // view gets radius 25 around (100, 50).
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, trackPaint);
        // Android angles start at 3 o'clock and go clockwise, so -90 is the top. Progress 0.25
        // sweeps 90°, to 3 o'clock.
        canvas.drawArc(oval, -90, 360 * progress, false, arcPaint);
        // The cast truncates, so 0.999 shows 99%. Moving the baseline by half of ascent+descent
        // (ascent is negative) centres the text vertically on cy.
        canvas.drawText((int) (progress * 100) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
    }
}
