/*
 * Shows a picture through one matrix that three parts share. fitCenter resets it to fit the whole
 * picture in the middle whenever the size or drawable changes. The scale detector multiplies it
 * about the fingers' focus point, and onTouchEvent adds translation that follows the average
 * position of all pointers. Each change is pushed with setImageMatrix.
 */
package com.syraren.photomanager.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * Image view that fits its picture in the centre, zooms it with two fingers and moves it with one.
 */
public class ZoomImageView extends AppCompatImageView {

    private final Matrix matrix = new Matrix();
    private ScaleGestureDetector scaleDetector;
    private float lastX;
    private float lastY;
    /**
     * Set to 0 on up or cancel, so the next touch starts a fresh anchor.
     */
    private int lastPointerCount;

    public ZoomImageView(Context context) {
        this(context, null);
    }

    public ZoomImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZoomImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // ImageView uses the image matrix only in MATRIX mode; in any other scale type,
        // setImageMatrix would not move the picture.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each factor is relative to the previous event, so the scales compound: 1.1 then
                // 1.1 gives 1.21.
                matrix.postScale(detector.getScaleFactor(), detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A size change refits the picture, dropping any zoom or pan.
        fitCenter();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // When the image view is still being built, the width is 0, so fitCenter returns before
        // using the matrix.
        fitCenter();
    }

    private void fitCenter() {
        Drawable d = getDrawable();
        // Needs a laid-out view and a drawable with a real size; colour drawables report -1.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // Example: a 1000x500 view and a 2000x2000 image give min(0.5, 0.25) = 0.25. That is
        // 500x500, shifted by (250, 0) to centre it.
        float scale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(scale, scale);
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * scale) / 2, (getHeight() - d.getIntrinsicHeight() * scale) / 2);
        setImageMatrix(matrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Fed first, so a two-finger move can both scale and pan in one event.
        scaleDetector.onTouchEvent(event);
        // The drag follows the centre of the fingers; a change in their number restarts it.
        float x = 0;
        float y = 0;
        int count = event.getPointerCount();
        for (int i = 0; i < count; i++) {
            x += event.getX(i);
            y += event.getY(i);
        }
        x /= count;
        y /= count;
        // Re-anchoring when the finger count changes stops a jump. With fingers at x 100 and 300
        // the centre is 200; lift one and it becomes 100, which would otherwise pan by -100.
        if (count != lastPointerCount || event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            lastPointerCount = count;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(x - lastX, y - lastY);
            setImageMatrix(matrix);
            lastX = x;
            lastY = y;
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            lastPointerCount = 0;
        }
        // Claiming every event, ACTION_DOWN included, makes the view receive the rest of the
        // gesture.
        return true;
    }
}
