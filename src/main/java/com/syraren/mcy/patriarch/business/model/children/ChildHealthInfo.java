package com.syraren.mcy.patriarch.business.model.children;

/**
 * Name, sex and age shown at the top of the health record pages.
 */
public class ChildHealthInfo {

    private String name;
    private String sex;
    private String yearAge;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getYearAge() {
        return yearAge;
    }

    public void setYearAge(String yearAge) {
        this.yearAge = yearAge;
    }
}
