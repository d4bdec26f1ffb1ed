/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): IBarDataSet.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.interfaces.datasets;

/**
 * A data set a BarChart can show.
 */
public interface IBarDataSet {
}
