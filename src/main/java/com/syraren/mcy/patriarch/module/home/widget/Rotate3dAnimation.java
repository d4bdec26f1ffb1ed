/*
 * A view animation that turns its target about the Y axis by a fixed half-turn, pivoting on a
 * point in the view's own coordinates, with a Camera building each frame's matrix.
 */
package com.syraren.mcy.patriarch.module.home.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * A 3D transformation that rotates the view on the Y axis
 * from 0 to -180 degrees around the given center.
 */
 public class Rotate3dAnimation extends Animation {
    private final float startDegrees;
    private final float endDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    /**
     * @param centerX the X center of the 3D rotation
     * @param centerY the Y center of the 3D rotation
     */
    public Rotate3dAnimation(float centerX, float centerY) {
        // Depth is fixed at 0, so the z translation below is zero in both branches and only the
        // rotation takes effect.
        this.startDegrees = 0f;
        this.endDegrees = -180f;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = 0;
        this.reverse = true;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // The Camera is created here rather than in the constructor, so applyTransformation relies
        // on initialize having run first.
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = startDegrees;
        // Linear in interpolated time: at 0.5 the angle is 0 + (-180 - 0) * 0.5 = -90, where the
        // view is edge-on.
        float degrees = fromDegrees + ((endDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        camera.save();
        if (reverse) {
            camera.translate(0.0f, 0.0f, depth * interpolatedTime);
        } else {
            camera.translate(0.0f, 0.0f, depth * (1.0f - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Moving the pivot to the origin before the rotation and back after it makes the turn
        // happen around the given center rather than the view's top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
