/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): BarEntry.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.data;

/**
 * One bar: its x and its height.
 */
public class BarEntry extends Entry {

    public BarEntry(float x, float y) {
        super(x, y);
    }
}
