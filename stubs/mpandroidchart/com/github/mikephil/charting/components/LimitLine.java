/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): LimitLine.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.components;

/**
 * A labelled line across the chart at one value of an axis.
 */
public class LimitLine extends ComponentBase {

    private final float limit;
    private final String label;
    private int lineColor = 0xFFED5B5B;
    private float lineWidth = 2f;
    private float[] dashedLine;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public float getLimit() {
        return limit;
    }

    public void setLineColor(int color) {
        this.lineColor = color;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.dashedLine = new float[]{lineLength, spaceLength, phase};
    }
}
