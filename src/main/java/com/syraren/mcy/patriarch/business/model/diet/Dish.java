/*
 * Describes one dish in a meal by code, name, icon, form, type, unit, weight, energy and a checked
 * flag for selection. It is Serializable and Cloneable, and its public clone makes a
 * field-by-field copy.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;

/**
 * A dish of a meal (type 0 from the dish library, otherwise own); kcalContent is per 100 g, kcal for wgt grams.
 */
public class Dish implements Serializable, Cloneable {

    private String dishCode;
    private String dishName;
    private String iconURL;
    private String form;
    private int type;
    private String unit;
    private float wgt;
    /**
     * Not computed from kcalContent and wgt here; by the ratio in the class comment, 250 g at 120
     * per 100 g would give 300, but a caller has to set that value.
     */
    private float kcal;
    private float kcalContent;
    /**
     * Selection state lives on the object itself, so a clone carries it over.
     */
    private boolean checked;

    public String getDishCode() {
        return dishCode;
    }

    public void setDishCode(String dishCode) {
        this.dishCode = dishCode;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public String getIconURL() {
        return iconURL;
    }

    public void setIconURL(String iconURL) {
        this.iconURL = iconURL;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public float getWgt() {
        return wgt;
    }

    public void setWgt(float wgt) {
        this.wgt = wgt;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getKcalContent() {
        return kcalContent;
    }

    public void setKcalContent(float kcalContent) {
        this.kcalContent = kcalContent;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * super.clone copies every field, and all of them are primitives or immutable Strings, so the
     * copy can be changed without affecting the source.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
