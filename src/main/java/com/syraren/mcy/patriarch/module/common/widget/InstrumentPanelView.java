/*
 * Draws a rotating gauge dial under a fixed pointer at the top: a ring of 201 tick strokes (1.8°
 * apart, the first and last overlapping) with numeric labels, plus a filled inner disk. The dial
 * angle is set by setValue, which converts a value to radians, or by dragging, where onTouchEvent
 * adds the change in touch angle around the center; both paths end in invalidate(). onDraw turns
 * the angle back into a value snapped to the nearest tick (0.5 units) and reports it to the
 * listener on every draw. onSizeChanged must run before drawing, because it sets the center and
 * both radii.
 */
package com.syraren.mcy.patriarch.module.common.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public class InstrumentPanelView extends View {
    // 外圈宽度
    private int radius;
    // 内圈宽度
    private int centerRadius;
    private int centerX;
    private int centerY;
    // 判断是显示圆盘还是半圆盘
    private boolean semicircle = true;
    private Paint ringPaint;
    private Paint fillPaint;
    /**
     * Dial rotation in radians, written by setValue or accumulated by drags. It is not limited to
     * one turn; onDraw rounds it to a whole number of 1.8° tick steps.
     */
    private double angle;
    /**
     * Touch angle from the previous down or move event, in (0, π) after the mapping in
     * onTouchEvent; each move adds only the difference to angle.
     */
    private double lastAngle;
    private final int defaultStrokeColor = Color.BLACK;
    private final int defaultTextColor = Color.BLACK;
    private final int defaultPointerColor = Color.RED;
    private final int defaultScaleColor = Color.BLACK;
    private final int defaultIndicatorColor = Color.RED;
    private Paint majorTickPaint;
    private Paint minorTickPaint;
    private Paint pointerPaint;
    private Paint textPaint;
    private Rect textBounds = new Rect();
    private Path pointerPath;
    private int width;
    private int height;
    private OnValueSelectedListener listener;
    private int scaleColor = defaultScaleColor;
    private int fillColor = Color.WHITE;
    private int minValue = 0;
    private int maxValue = 200;
    /**
     * dp() reads the system display metrics instead of a Context, so it can run in these field
     * initializers before the constructor body.
     */
    private int majorTickLength = dp(10);
    private int minorTickLength = dp(5);
    private int textOffset = dp(2);
    // 是否在中心显示当前数值
    private boolean showValue = false;

    public InstrumentPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        pointerPath = new Path();

        ringPaint = new Paint();
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(scaleColor);
        ringPaint.setStrokeWidth(dp(1));

        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);

        majorTickPaint = new Paint();
        majorTickPaint.setAntiAlias(true);
        majorTickPaint.setStyle(Paint.Style.FILL);
        majorTickPaint.setColor(defaultStrokeColor);
        majorTickPaint.setStrokeWidth(dp(1));

        minorTickPaint = new Paint();
        minorTickPaint.setAntiAlias(true);
        minorTickPaint.setStyle(Paint.Style.FILL);
        minorTickPaint.setColor(defaultStrokeColor);
        minorTickPaint.setStrokeWidth(1);

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(defaultPointerColor);
        pointerPaint.setStrokeWidth(4);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public InstrumentPanelView(Context context) {
        this(context, null);
    }

    public InstrumentPanelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setOnValueSelectedListener(OnValueSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The value is doubled so one dial unit spans two ticks, then mapped so that larger values
     * give smaller angles; inputs of 100 or more, or below 0, are ignored. Example: setValue(25)
     * gives 50 and angle = 150 × 2π / 200 = 1.5π, which onDraw reads back as 25.
     */
    public void setValue(double value) {
        value *= 2;
        if (value >= maxValue || value < minValue) {
            return;
        }
        angle = (maxValue - value) * 2 * Math.PI / (maxValue - minValue);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        width = w;
        height = h;

        if (semicircle) {
            // Semicircle mode puts the center on the bottom edge, so the radius may use the full
            // height and the lower half of the dial falls outside the view.
            radius = Math.min(width / 2, height);
            centerX = width / 2;
            centerY = height;
        } else {
            radius = Math.min(width / 2, height / 2);
            centerX = width / 2;
            centerY = height / 2;
        }

        centerRadius = radius / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.translate(centerX, centerY);

        canvas.save();

        double value;

        int total = maxValue - minValue;
        int times = 2;
        int count = 0;
        float step = 360f / total;
        // The angle in degrees divided by the 1.8° step, rounded to the nearest tick; angle 1.5π
        // is 270°, giving degree 150.
        int degree = (int) (Math.toDegrees(angle) / step + 0.5);

        // Each tick is 0.5 units and the scale wraps every 100 units (maxValue / times). A nonzero
        // remainder is counted back from 100, so degree 150 gives 75 and then 100 − 75 = 25;
        // Math.abs covers negative angles left by dragging.
        value = (0.5 * degree) % (maxValue / times);
        if (degree > 0 && value != 0) {
            value = (maxValue / times) - value;
        }
        value = Math.abs(value);

        // Called on every draw, including redraws that do not change the value.
        if (listener != null) {
            listener.onValueSelected(value);
        }

        if (showValue) {
            textPaint.setColor(Color.RED);
            String text = value + "公斤";
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, 0f, -textOffset, textPaint);
        }

        // Rotating by the snapped tick angle rather than the raw angle keeps a tick exactly under
        // the pointer.
        canvas.rotate(degree * step);

        canvas.save();

        // Starts on the positive x axis and steps counter-clockwise; i runs to total inclusive, so
        // the last tick lands on the first and count ends at 21 major ticks.
        for (int i = 0; i <= total; i++) {
            if (i % 10 == 0) {
                count++;
                canvas.drawLine(radius, 0, radius - majorTickLength, 0, majorTickPaint);
            } else {
                canvas.drawLine(radius, 0, radius - minorTickLength, 0, minorTickPaint);
            }
            canvas.rotate(-step);
        }

        canvas.restore();

        textPaint.setColor(Color.BLACK);
        // The extra −90° shifts labels by five major ticks (90° at 18° each), so the label that
        // reaches the top under the pointer equals the reported value; at degree 150 that is i =
        // 15, text (200 − 150) / 2 = 25.
        canvas.rotate(-90f);
        for (int i = 1; i < count; i++) {
            canvas.save();
            // Labels count down from 95 at i = 1 to 0 at i = 20, one on every major tick after the
            // first.
            String text = "" + ((maxValue - i * 10) / times);
            canvas.rotate(-i * step * 10);
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Moves out to just inside the major ticks, leaving a gap of one text height; the
            // following rotate(90f) turns the text so it runs along the ring instead of along the
            // radius.
            canvas.translate(radius - majorTickLength - textBounds.height(), 0);
            canvas.rotate(90f);
            canvas.drawText(text, 0f, textBounds.height() / 2, textPaint);
            canvas.restore();
        }
        canvas.rotate(90f);

        // Undoes the rotation by the dial angle, so the pointer drawn next stays fixed at the top.
        canvas.restore();

        // 画中间伸出的三角形指针
        canvas.drawLine(0, -centerRadius, 0, -radius, pointerPaint);

        // The path starts at the center and its base lies inside the inner circle, which is filled
        // afterwards, so only the tip beyond the inner circle stays visible.
        pointerPath.reset();
        pointerPath.lineTo(0, -centerRadius - dp(10));
        pointerPath.lineTo(-dp(15), -centerRadius + dp(10));
        pointerPath.lineTo(dp(15), -centerRadius + dp(10));
        pointerPath.lineTo(0, -centerRadius - dp(10));
        canvas.drawPath(pointerPath, pointerPaint);

        // Order matters: the filled inner disk covers the pointer line and triangle inside
        // centerRadius, and its outline is drawn last on top.
        canvas.drawCircle(0, 0, radius, ringPaint);
        canvas.drawCircle(0, 0, centerRadius, fillPaint);
        canvas.drawCircle(0, 0, centerRadius, ringPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        MotionEvent e = MotionEvent.obtain(event);

        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                float down_x = event.getX();
                float down_y = event.getY();
                // x：down_x-centerX
                // y：down_y-centerY
                double current = Math.atan((down_y - centerY) / (down_x - centerX));
                // atan of dy/dx lies in (−π/2, π/2); adding π to negative results maps touches
                // above the center continuously onto (0, π), from about 0 at the left to about π
                // at the right. A touch straight above the center divides by zero, giving
                // −infinity, an atan of −π/2 and so π/2.
                lastAngle = current < 0 ? current + Math.PI : current;
                break;

            case MotionEvent.ACTION_MOVE:
                float move_x = event.getX();
                float move_y = event.getY();
                // Moves below the center are ignored because the mapping covers only the upper
                // half; lastAngle keeps its old value until the finger returns.
                if (move_y > centerY) {
                    break;
                }
                double current2 = Math.atan((move_y - centerY) / (move_x - centerX));
                current2 = current2 < 0 ? current2 + Math.PI : current2;
                // Only the change since the last event is added, so the dial turns with the drag
                // instead of jumping to the touch position.
                angle += (current2 - lastAngle);
                lastAngle = current2;
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            default:
                break;
        }

        // Returning true for every action, ACTION_DOWN included, keeps this view receiving the
        // rest of the gesture.
        return true;
    }

    private static int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().getDisplayMetrics());
    }

    /**
     * Receives the value decoded in onDraw, once per draw.
     */
    public interface OnValueSelectedListener {
        void onValueSelected(double value);
    }
}
