/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): BarData.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float barWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    /** In x units. */
    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }
}
