/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): IValueFormatter.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.formatter;

/**
 * Writes a data value as text.
 */
public interface IValueFormatter {

    String getFormattedValue(float value);
}
