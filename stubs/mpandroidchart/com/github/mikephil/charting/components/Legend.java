/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): Legend.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.components;

/**
 * The key of the data sets' colours.
 */
public class Legend extends ComponentBase {

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public enum LegendForm {
        SQUARE,
        LINE
    }
}
