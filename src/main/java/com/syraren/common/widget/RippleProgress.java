/*
 * Draws a circular gauge: water clipped to an inner circle, its top a sine wave at a height set by
 * progress, then a border ring and optional percent text. Progress changes only through
 * setProgressAnimate, which runs a value animator that updates progress and redraws on each frame.
 * The other setters change appearance and redraw at once.
 */
package com.syraren.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round glass that fills with water up to the progress (0 to 1), with a wavy surface, a border
 * and, if asked, the percentage in its centre. setProgressAnimate lets the water rise or fall to
 * the new level.
 */
public class RippleProgress extends View {

    /**
     * Stays within 0..1 because the only writer is the animator, whose target is clamped.
     */
    private float progress;
    private boolean showPercent = true;
    private float borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint waterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path waterPath = new Path();
    private final Path circlePath = new Path();
    private ValueAnimator animator;

    public RippleProgress(Context context) {
        this(context, null);
    }

    public RippleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default border is 2 dp, converted to pixels with the screen density.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(0xFF4FB3E8);
        waterPaint.setColor(0xFF4FB3E8);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(20 * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setProgressAnimate(float target) {
        if (animator != null) {
            // Cancelling first stops an older animation from still writing progress while the new
            // one runs.
            animator.cancel();
        }
        // Starting from the current progress lets a call made mid-animation continue smoothly; a
        // target of 1.3 is clamped to 1 and -0.2 to 0.
        animator = ValueAnimator.ofFloat(progress, Math.max(0, Math.min(1, target)));
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void setShowPercent(boolean showPercent) {
        this.showPercent = showPercent;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderWidth = width;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // For a 200x100 view with a 2 px border: cx 100, cy 50, radius 48 and inner 46; a view too
        // small leaves radius at or below zero and nothing is drawn.
        float radius = Math.min(cx, cy) - borderWidth;
        if (radius <= 0) return;
        // The water sits one border width inside the ring, leaving a gap between them.
        float inner = radius - borderWidth;

        canvas.save();
        circlePath.reset();
        circlePath.addCircle(cx, cy, inner, Path.Direction.CW);
        // Clipping to the inner circle trims the rectangular water shape to the glass; restore
        // removes the clip before the border is drawn.
        canvas.clipPath(circlePath);
        // The surface is a sine wave, two waves across the glass, 1/20 of its size high.
        float level = cy + inner - 2 * inner * progress;
        // An empty or full glass gets a flat surface, with no wave poking past the edge.
        float amplitude = progress > 0 && progress < 1 ? inner / 20 : 0;
        waterPath.reset();
        waterPath.moveTo(cx - inner, cy + inner);
        // Points every 4 px approximate the curve; the last one may fall up to 4 px short of the
        // right edge before the path drops to the bottom.
        for (float x = cx - inner; x <= cx + inner; x += 4) {
            waterPath.lineTo(x, level + amplitude * (float) Math.sin((x - cx + inner) / inner * 2 * Math.PI));
        }
        waterPath.lineTo(cx + inner, cy + inner);
        waterPath.close();
        canvas.drawPath(waterPath, waterPaint);
        canvas.restore();

        borderPaint.setStrokeWidth(borderWidth);
        canvas.drawCircle(cx, cy, radius, borderPaint);
        if (showPercent) {
            // Subtracting half of ascent plus descent (ascent is negative) centres the text
            // vertically on cy.
            canvas.drawText(Math.round(progress * 100) + "%", cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
