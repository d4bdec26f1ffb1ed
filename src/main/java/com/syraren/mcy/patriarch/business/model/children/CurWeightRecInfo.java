/*
 * Pairs one weight reading, held as a WeightInfo, with the date and age strings it was recorded
 * at. Its fields and accessors match WeightRec one for one.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class CurWeightRecInfo{
    private String recDate;//记录日期
    private String childAgeInfo;//年龄
    /**
     * Kept as a String, so callers parse it before comparing or sorting by age.
     */
    private String monthAge;//月龄
    /**
     * Null until set, so callers check it before use.
     */
    private WeightInfo weightInfo;

    public String getRecDate() {
        return recDate;
    }

    public void setRecDate(String recDate) {
        this.recDate = recDate;
    }

    public String getChildAgeInfo() {
        return childAgeInfo;
    }

    public void setChildAgeInfo(String childAgeInfo) {
        this.childAgeInfo = childAgeInfo;
    }

    public String getMonthAge() {
        return monthAge;
    }

    public void setMonthAge(String monthAge) {
        this.monthAge = monthAge;
    }

    public WeightInfo getWeightInfo() {
        return weightInfo;
    }

    public void setWeightInfo(WeightInfo weightInfo) {
        this.weightInfo = weightInfo;
    }
}
