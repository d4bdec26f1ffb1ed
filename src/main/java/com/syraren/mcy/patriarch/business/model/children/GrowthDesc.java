/*
 * Data holder pairing a growth measure's name and numeric value with a text description and an int
 * type code.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * Height, weight or BMI value with its assessment; type picks the tag colour.
 */
public class GrowthDesc {

    private String name;
    private String desc;
    /**
     * A plain int with no range check, so any screen that maps it to a colour must handle codes it
     * does not know.
     */
    private int type;
    /**
     * A float, unlike the string height and weight of ChildDetailInfo.
     */
    private float value;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
