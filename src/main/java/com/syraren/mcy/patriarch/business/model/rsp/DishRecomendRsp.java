/*
 * Wraps a list of Meal objects that is null until set; the getter hands back the stored list
 * itself.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Meal;

import java.util.List;

/**
 * Recommended meals.
 */
public class DishRecomendRsp {

    private List<Meal> meals;

    public List<Meal> getMeals() {
        return meals;
    }

    public void setMeals(List<Meal> meals) {
        this.meals = meals;
    }
}
