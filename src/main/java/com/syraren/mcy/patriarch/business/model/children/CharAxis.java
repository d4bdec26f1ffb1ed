package com.syraren.mcy.patriarch.business.model.children;

/**
 * Upper and lower reference value of a growth chart at one month of age.
 */
public class CharAxis {

    private int month;
    private float max;
    private float min;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
    }
}
