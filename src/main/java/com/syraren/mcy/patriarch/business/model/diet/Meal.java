/*
 * Describes one meal through its name, calorie and water amounts, a recommended index range, a
 * type code, a meal slot code, a dish list and a checked flag, each set and read with no checks.
 */
package com.syraren.mcy.patriarch.business.model.diet;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing a Meal also serializes the dishes list, so at runtime the list and every Dish in it
 * must be serializable, or writing fails with NotSerializableException.
 */
public class Meal implements Serializable {
    private String mealName;
    private float kcal;
    private float water;// ml
    private int suggesStart;// 推荐最小GI
    private int suggesEnd;//推荐最大
    private int type;//0荤 1素
    private int mealType;// 早餐 中餐 晚餐0234分别代表 早中晚加餐
    /**
     * getDishes returns this same list reference, so changes a caller makes to it change the meal.
     */
    private List<Dish> dishes;

    /**
     * Exposed as the bean property checked through isChecked and setChecked.
     */
    private boolean isChecked;

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public float getKcal() {
        return kcal;
    }

    public void setKcal(float kcal) {
        this.kcal = kcal;
    }

    public float getWater() {
        return water;
    }

    public void setWater(float water) {
        this.water = water;
    }

    public int getSuggesStart() {
        return suggesStart;
    }

    public void setSuggesStart(int suggesStart) {
        this.suggesStart = suggesStart;
    }

    public int getSuggesEnd() {
        return suggesEnd;
    }

    public void setSuggesEnd(int suggesEnd) {
        this.suggesEnd = suggesEnd;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public List<Dish> getDishes() {
        return dishes;
    }

    public void setDishes(List<Dish> dishes) {
        this.dishes = dishes;
    }
}
