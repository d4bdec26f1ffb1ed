/*
 * Returns the result of changing a meal's state: two code strings, an int operation type, the
 * display date and the day's meal object. Each is set and read through plain accessors with no
 * validation.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.diet.Meal;

/**
 * 家长端修改一份膳食状态-返回前端对象。
 *
 */
public class DishMealChangeRsp {
    private String id;// 家长code
    private String retIDs;//  学生code
    /**
     * Primitive int, so an unset type reads as 0 rather than null, unlike the other fields.
     */
    private int operType; //  类型
    private String showDate; //  显示日期
    private Meal meal; //  一天三餐摄入

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRetIDs() {
        return retIDs;
    }

    public void setRetIDs(String retIDs) {
        this.retIDs = retIDs;
    }

    public int getOperType() {
        return operType;
    }

    public void setOperType(int operType) {
        this.operType = operType;
    }

    public String getShowDate() {
        return showDate;
    }

    public void setShowDate(String showDate) {
        this.showDate = showDate;
    }

    public Meal getMeal() {
        return meal;
    }

    public void setMeal(Meal meal) {
        this.meal = meal;
    }
}
