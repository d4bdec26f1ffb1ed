package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.TMCDish;

import java.util.List;

/**
 * A page of dishes recommended for a constitution.
 */
public class RecordPubGetTMCDishsRsp {

    private List<TMCDish> dishes;

    public List<TMCDish> getDishes() {
        return dishes;
    }

    public void setDishes(List<TMCDish> dishes) {
        this.dishes = dishes;
    }
}
