/*
 * Wraps one list of Dish objects; the list is null until set, and the getter returns that same
 * reference, so changes made through it show up here.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Dish;

import java.util.List;

/**
 * A page of dishes.
 */
public class DishListRsp {

    private List<Dish> dishList;

    public List<Dish> getDishList() {
        return dishList;
    }

    public void setDishList(List<Dish> dishList) {
        this.dishList = dishList;
    }
}
