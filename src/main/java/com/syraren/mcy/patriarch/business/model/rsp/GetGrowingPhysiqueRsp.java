/*
 * Holds a height and a weight, each with an id string that tells whether that measurement exists.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * Height and weight recorded for a date; an empty id means none.
 */
public class GetGrowingPhysiqueRsp {

    /**
     * Check this id before trusting height, because with no record height still reads as 0.
     */
    private String heightId;
    /**
     * Height is a float but weight is a double, so arithmetic that mixes them widens height to
     * double.
     */
    private float height;
    private String weightId;
    private double weight;

    public String getHeightId() {
        return heightId;
    }

    public void setHeightId(String heightId) {
        this.heightId = heightId;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public String getWeightId() {
        return weightId;
    }

    public void setWeightId(String weightId) {
        this.weightId = weightId;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
