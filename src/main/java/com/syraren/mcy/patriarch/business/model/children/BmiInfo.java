package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

/**
 * BMI of a child with its status and the bounds of its bands.
 */
public class BmiInfo {

    private float bmi;
    private String bmiStatus;
    private List<Float> bmiScope2;

    public float getBmi() {
        return bmi;
    }

    public void setBmi(float bmi) {
        this.bmi = bmi;
    }

    public String getBmiStatus() {
        return bmiStatus;
    }

    public void setBmiStatus(String bmiStatus) {
        this.bmiStatus = bmiStatus;
    }

    public List<Float> getBmiScope2() {
        return bmiScope2;
    }

    public void setBmiScope2(List<Float> bmiScope2) {
        this.bmiScope2 = bmiScope2;
    }
}
