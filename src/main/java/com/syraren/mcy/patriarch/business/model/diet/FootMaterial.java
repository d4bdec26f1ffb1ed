/*
 * Describes a food material by code, name, picture link, unit and a float energy figure, with
 * unchecked accessors.
 */
package com.syraren.mcy.patriarch.business.model.diet;

/**
 * A food material with its energy per 100 g.
 */
public class FootMaterial {

    private String materialCode;
    private String name;
    private String picURL;
    /**
     * By the per-100 g basis in the class comment, 150 g of a food at 200 gives 200 × 1.5 = 300;
     * scaling to a portion is left to callers.
     */
    private float kcalInfo;
    private String unit;

    public String getMaterialCode() {
        return materialCode;
    }

    public void setMaterialCode(String materialCode) {
        this.materialCode = materialCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public float getKcalInfo() {
        return kcalInfo;
    }

    public void setKcalInfo(float kcalInfo) {
        this.kcalInfo = kcalInfo;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
