/*
 * Holds one food of an own dish, with code, name, picture, energy and weight, and offers a
 * field-by-field clone.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;

/**
 * A food of an own dish: kcal per 100 g, or for wgt grams once weighed.
 */
public class Mater implements Serializable, Cloneable {

    private String code;
    private String name;
    private String pic;
    /**
     * What this value means depends on whether wgt has been set, as the class comment says, so
     * callers must know that before reading it; for example, 80 per 100 g becomes 160 for 200 g.
     */
    private double kcal;
    private double wgt;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public double getWgt() {
        return wgt;
    }

    public void setWgt(double wgt) {
        this.wgt = wgt;
    }

    /**
     * super.clone is enough because every field is a String or a double, so the copy can be edited
     * without touching the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
