/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): CandleEntry.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.data;

/**
 * One candle; the app reads only its high.
 */
public class CandleEntry extends Entry {

    private final float high;

    public CandleEntry(float x, float high) {
        super(x, high);
        this.high = high;
    }

    public float getHigh() {
        return high;
    }
}
