/*
 * Returns one dish's details with the child code, display date and meal name that go with it, as a
 * bean whose fields start null and are filled only by their setters.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Dish;

/**
 * 家长端获取单个菜详细信息变更时获取后台信息
 */
public class DishChangeRsp {
    private String childCode;// 学员业务编号
    private String showDate;// 显示日期
    /**
     * Meal name sent alongside the dish, stored as given with no check.
     */
    private String mealName;
    private Dish dish;// 一份正餐结构

    public String getChildCode() {
        return childCode;
    }

    public void setChildCode(String childCode) {
        this.childCode = childCode;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public String getMealName() {
        return mealName;
    }

    public void setMealName(String mealName) {
        this.mealName = mealName;
    }

    public Dish getDish() {
        return dish;
    }

    public void setDish(Dish dish) {
        this.dish = dish;
    }
}
