/*
 * Holds one custom index point: an int month age, a date string and a float value. The dateInfo
 * and value fields are declared after the accessors, which has no effect on behaviour.
 */
package com.syraren.mcy.patriarch.business.model.children;

/// <summary>
/// 自定义的Index
/// </summary>
public class CusIndexInfo{
    //月龄
    private int monthAge;

    /**
     * An int, unlike the String monthAge in the record classes; it reads 0 when never set.
     */
    public int getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(int monthAge) {
        this.monthAge = monthAge;
    }

    public String getDateInfo() {
        return dateInfo;
    }

    public void setDateInfo(String dateInfo) {
        this.dateInfo = dateInfo;
    }

    /**
     * A float that reads 0.0f when never set.
     */
    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    //记录日期
    private String dateInfo;
    //记录值
    private float value;
}
