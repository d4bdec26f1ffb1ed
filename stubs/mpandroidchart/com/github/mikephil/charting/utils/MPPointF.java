/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): MPPointF.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.utils;

/**
 * A point, in pixels.
 */
public class MPPointF {

    public float x;
    public float y;

    public MPPointF(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
