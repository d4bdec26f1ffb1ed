/*
 * Pairs one ToothInfo with the date and age strings it was recorded at, in the same layout as
 * HeightRec and WeightRec.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class ToothRec {
    private String recDate;//记录日期
    private String childAgeInfo;//年龄
    /**
     * Kept as a String, so callers parse it before numeric use.
     */
    private String monthAge;//月龄
    /**
     * Null until set, so readers check it before reading the counts.
     */
    private ToothInfo toothInfo;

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

    public ToothInfo getToothInfo() {
        return toothInfo;
    }

    public void setToothInfo(ToothInfo toothInfo) {
        this.toothInfo = toothInfo;
    }
}
