/*
 * Draws a horizontal progress track with a filled triangular arrow whose tip moves along it in
 * proportion to a fraction, plus a solid bar trailing behind the arrow. onSizeChanged derives the
 * track length and thickness from the view size. onDraw rebuilds the arrow path and rectangles on
 * every frame, and setProgress stores the fraction and requests a redraw. The leftmost viewHeight
 * pixels are kept free so that the arrow, which is viewHeight wide, still fits when progress is
 * zero.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带箭头的进度条
 */
public class ArrowProgressBar extends View {

    private int viewWidth;
    private int viewHeight;

    /**
     * Fraction of the track covered; values above 1 are capped when drawn.
     */
    private double progress = 0;

    private int barHalfHeight;
    private int barLength;

    private RectF barRect = new RectF();
    private RectF progressRect = new RectF();

    private Paint arrowPaint = new Paint();
    private Paint trackPaint;

    private Path arrowPath;

    public ArrowProgressBar(Context context) {
        this(context, null);
    }

    public ArrowProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArrowProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        arrowPaint.setAntiAlias(true);
        arrowPaint.setStyle(Paint.Style.FILL);
        arrowPaint.setColor(Color.WHITE);

        trackPaint = new Paint();
        trackPaint.setAntiAlias(true);
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#4dffffff"));

        arrowPath = new Path();
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        viewWidth = w;
        viewHeight = h;

        // The track is a third of the view height thick: a height of 60 gives barHalfHeight 10 and
        // a 20px track. The track length leaves viewHeight pixels for the arrow, so width 300 and
        // height 60 give barLength 240.
        barHalfHeight = viewHeight / 6;
        barLength = viewWidth - viewHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // move the origin to the left center of the track
        canvas.translate(viewHeight, viewHeight / 2);

        // draw progress track
        barRect.set(0, -barHalfHeight, barLength, barHalfHeight);
        canvas.drawRect(barRect, trackPaint);

        // arrow
        float progressLine = (float) (barLength * progress);
        if (progressLine > barLength) {
            progressLine = barLength;
        }

        arrowPath.reset();
        // The path starts at the origin, which is the arrow tip; these two points are the base
        // corners, one viewHeight behind the tip and spanning the full view height.
        arrowPath.lineTo(-viewHeight, -viewHeight / 2);
        arrowPath.lineTo(-viewHeight, viewHeight / 2);
        arrowPath.close();
        // Moves the tip to the progress position; progress 0.5 with barLength 240 puts the tip
        // 120px along the track.
        arrowPath.offset(progressLine, 0);

        canvas.drawPath(arrowPath, arrowPaint);

        // progress bar
        progressRect.set(0, -barHalfHeight, progressLine - viewHeight, barHalfHeight);
        canvas.drawRect(progressRect, arrowPaint);
    }

    public double getProgress() {
        return progress;
    }

    /**
     * No range check is done here, so values above 1 are clamped only in onDraw.
     */
    public void setProgress(double progress) {
        this.progress = progress;
        invalidate();
    }
}
