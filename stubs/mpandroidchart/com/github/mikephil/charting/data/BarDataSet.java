/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): BarDataSet.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * The bars of one series.
 */
public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
