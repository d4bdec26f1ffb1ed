/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): YAxis.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private YAxisLabelPosition position = YAxisLabelPosition.OUTSIDE_CHART;
    private boolean drawZeroLine = false;
    private float spaceTop = 10f;

    public void setPosition(YAxisLabelPosition position) {
        this.position = position;
    }

    public void setDrawZeroLine(boolean drawZeroLine) {
        this.drawZeroLine = drawZeroLine;
    }

    /** Room above the highest value, in percent of the range. */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    /** The y axis a value is measured on. */
    public enum AxisDependency {
        LEFT,
        RIGHT
    }
}
