/*
 * Keeps two int tooth counts, decayedToothNum and changeToothNum. Both read 0 until set, and no
 * range check blocks negative values.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class ToothInfo {
    private int decayedToothNum;
    private int changeToothNum;

    public int getDecayedToothNum() {
        return decayedToothNum;
    }

    public void setDecayedToothNum(int decayedToothNum) {
        this.decayedToothNum = decayedToothNum;
    }

    public int getChangeToothNum() {
        return changeToothNum;
    }

    public void setChangeToothNum(int changeToothNum) {
        this.changeToothNum = changeToothNum;
    }
}
