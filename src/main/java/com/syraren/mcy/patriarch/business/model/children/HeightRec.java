/*
 * Pairs one height reading, held as a HeightInfo, with the date and age strings it was recorded
 * at. PhysiqueInfo holds one of these as its height entry.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class HeightRec {
    private String recDate;//记录日期
    private String childAgeInfo;//年龄
    /**
     * Kept as a String, so callers parse it before numeric use.
     */
    private String monthAge;//月龄
    /**
     * Null until set, so readers check it before reaching height or scope.
     */
    private HeightInfo heightInfo;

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

    public HeightInfo getHeightInfo() {
        return heightInfo;
    }

    public void setHeightInfo(HeightInfo heightInfo) {
        this.heightInfo = heightInfo;
    }
}
