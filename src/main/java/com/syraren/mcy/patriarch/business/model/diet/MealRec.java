/*
 * Wraps a Serializable list of Meal objects; the list is null until set, and the getter returns
 * the stored reference itself.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;
import java.util.List;

/**
 * The meals of a diet record.
 */
public class MealRec implements Serializable {

    private List<Meal> mealList;

    public List<Meal> getMealList() {
        return mealList;
    }

    public void setMealList(List<Meal> mealList) {
        this.mealList = mealList;
    }
}
