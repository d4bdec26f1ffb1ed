/*
 * One measurement row: an id, the date and age strings, a value and its ScopeInfo. The value is
 * kept as a String, unlike HeightInfo's float height, so callers parse it before any numeric use.
 */
package com.syraren.mcy.patriarch.business.model.children;

public class HeightWeightRec {
    /**
     * A String id that starts null, with no uniqueness check here.
     */
    private String id;//记录ID
    private String recDate;//记录时间
    private String childAgeInfo;//孩子的年龄
    private String monthAge;//孩子的月龄
    /**
     * Stored as text, so a number such as 102.5 arrives as the string 102.5 and needs parsing
     * before comparison.
     */
    private String value;
    /**
     * Null until set, so callers check it before reading.
     */
    private ScopeInfo scopeInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public ScopeInfo getScopeInfo() {
        return scopeInfo;
    }

    public void setScopeInfo(ScopeInfo scopeInfo) {
        this.scopeInfo = scopeInfo;
    }
}
