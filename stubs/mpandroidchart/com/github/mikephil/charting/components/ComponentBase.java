/*
 * Stand-in for MPAndroidChart 3.x (com.github.mikephil.charting): ComponentBase.
 * It keeps what it is given and draws only a plain placeholder; own code written from the app's calls.
 */
package com.github.mikephil.charting.components;

/**
 * What every part of a chart has: whether it shows, and its text colour and size.
 */
public abstract class ComponentBase {

    private boolean enabled = true;
    private int textColor = 0xFF000000;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    /** In dp. */
    public void setTextSize(float size) {
        this.textSize = size;
    }
}
