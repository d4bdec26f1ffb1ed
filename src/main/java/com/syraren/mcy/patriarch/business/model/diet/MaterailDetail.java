/*
 * Describes a food material with a name, picture, comment, float energy, three macronutrients and
 * a list of nutrient entries. All figures use the per-100 g basis in the class comment, so a
 * caller scaling to a portion multiplies them by weight / 100.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail of a food material, per 100 g.
 */
public class MaterailDetail {

    private String name;
    private String picURL;
    private String comment;
    private float kcal;
    /**
     * carbohydrate, fat and protein are separate floats, and nothing checks that they agree with
     * kcal.
     */
    private float carbohydrate;
    private float fat;
    private float protein;
    /**
     * Declared as ArrayList rather than List, so the setter needs that concrete type; the field
     * stays null until set.
     */
    private ArrayList<NutrientElems> nutrientElems;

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

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getCarbohydrate() {
        return carbohydrate;
    }

    public void setCarbohydrate(float carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public float getFat() {
        return fat;
    }

    public void setFat(float fat) {
        this.fat = fat;
    }

    public float getProtein() {
        return protein;
    }

    public void setProtein(float protein) {
        this.protein = protein;
    }

    public ArrayList<NutrientElems> getNutrientElems() {
        return nutrientElems;
    }

    public void setNutrientElems(ArrayList<NutrientElems> nutrientElems) {
        this.nutrientElems = nutrientElems;
    }
}
