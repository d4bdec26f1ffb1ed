/*
 * Holds one dish entry: a name, a code, a picture link, a calories per 100 g figure and a weight,
 * each stored as given by its setter.
 */
package com.syraren.mcy.patriarch.business.model.diet;

public class TMCDish {

    /**
     * Kept per 100 g; this class never combines it with wgt, so the caller must compute any
     * per-dish total.
     */
    private double kcalPer100g;
    private String picURL;
    private String code;
    private double wgt;//RYKC	RYKC

    private String name;

    public double getKcalPer100g() {
        return kcalPer100g;
    }

    public void setKcalPer100g(double kcalPer100g) {
        this.kcalPer100g = kcalPer100g;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getWgt() {
        return wgt;
    }

    public void setWgt(double wgt) {
        this.wgt = wgt;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
