/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): PercentFormatter.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

/**
 * Writes a value as a percentage with the given format, e.g. "12.5 %".
 */
public class PercentFormatter implements IValueFormatter {

    private final DecimalFormat format;

    public PercentFormatter(DecimalFormat format) {
        this.format = format;
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
