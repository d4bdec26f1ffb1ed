/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): Entry.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

/**
 * One point: x, y, and optional data and icon.
 */
public class Entry {

    private final float x;
    private final float y;
    private Object data;
    private Drawable icon;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
