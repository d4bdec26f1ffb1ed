/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): BarLineChartBase.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * A chart with an x axis, two y axes, zoom and a visible window.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private boolean dragEnabled = true;
    private boolean scaleXEnabled = true;
    private boolean scaleYEnabled = true;
    private boolean pinchZoom = false;
    private boolean drawGridBackground = false;
    private int maxVisibleValueCount = 100;
    private float scaleX = 1f;
    private float scaleY = 1f;
    private float centerX;
    private float centerY;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
        this.scaleYEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setMaxVisibleValueCount(int count) {
        this.maxVisibleValueCount = count;
    }

    /** Zooms by these factors (multiplied into the current zoom) around the point x, y. */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX *= scaleX;
        this.scaleY *= scaleY;
        invalidate();
    }

    /** Moves the visible window so that it starts at this x value. */
    public void moveViewToX(float xValue) {
        this.centerX = xValue;
        invalidate();
    }

    /** Moves the visible window so that it centres on this value. */
    public void centerViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        this.centerX = xValue;
        this.centerY = yValue;
        invalidate();
    }
}
