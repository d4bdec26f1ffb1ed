/*
 * Holds a user-defined dish or food: id, name, picture, note, unit and weight, energy and three
 * macronutrients, plus a list of Mater parts and a list of nutrient entries. It is Serializable,
 * and both element types, Mater and NutrientElems, are Serializable too, so the whole object graph
 * can go through Java serialization.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;
import java.util.List;

/**
 * A dish or food that the user defined (type 1 dish of foods, 2 food with its nutrients).
 */
public class CustomDish implements Serializable {

    private String id;
    /**
     * Nothing here rejects values other than the ones in the class comment.
     */
    private int type;
    private String name;
    private String pic;
    private String remake;
    private String unit;
    /**
     * A double, unlike the float weights in Dish; no unit conversion happens here.
     */
    private double wgt;
    private double kcal;
    private double carbohydrate;
    private double fat;
    private double protein;
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<Mater> maters;
    /**
     * Each NutrientElems keeps its amount as a string, so callers must parse it before adding
     * amounts up.
     */
    private List<NutrientElems> countNutrientElem;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getRemake() {
        return remake;
    }

    public void setRemake(String remake) {
        this.remake = remake;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public double getWgt() {
        return wgt;
    }

    public void setWgt(double wgt) {
        this.wgt = wgt;
    }

    public double getKcal() {
        return kcal;
    }

    public void setKcal(double kcal) {
        this.kcal = kcal;
    }

    public double getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(double carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public double getFat() {
        return fat;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    public double getProtein() {
        return protein;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    public List<Mater> getMaters() {
        return maters;
    }

    public void setMaters(List<Mater> maters) {
        this.maters = maters;
    }

    public List<NutrientElems> getCountNutrientElem() {
        return countNutrientElem;
    }

    public void setCountNutrientElem(List<NutrientElems> countNutrientElem) {
        this.countNutrientElem = countNutrientElem;
    }
}
