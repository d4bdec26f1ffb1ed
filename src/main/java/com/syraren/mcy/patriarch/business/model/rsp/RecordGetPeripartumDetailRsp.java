/*
 * Carries a child's perinatal record as plain values plus three nested models. The first is the
 * child header in csimInfo, which the other record responses also use. The other two are
 * ChildMedicineAllergy groups, reused for pregnancy illnesses and for defects. The class has no
 * logic; every value stays at its Java default until a setter assigns it.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildHealthInfo;
import com.syraren.mcy.patriarch.business.model.children.ChildMedicineAllergy;

/**
 * Perinatal record of the child.
 */
public class RecordGetPeripartumDetailRsp {

    private ChildHealthInfo csimInfo;
    /**
     * Mother's age as an int; 0 when never set.
     */
    private int momAge;
    /**
     * Gestation week at birth as an int; spelled brith here and in both accessors, so renaming one
     * means renaming all three.
     */
    private int brithWeek;
    /**
     * Birth weight as a float; this class fixes no unit for it.
     */
    private float brithWgt;
    /**
     * Free text rather than an enum, so any value is accepted.
     */
    private String feed;
    /**
     * Also free text, with no check on its value.
     */
    private String delivery;
    /**
     * Same type as defects, so the two groups have the same shape.
     */
    private ChildMedicineAllergy pregnancySicks;
    private ChildMedicineAllergy defects;

    public ChildHealthInfo getCsimInfo() {
        return csimInfo;
    }

    public void setCsimInfo(ChildHealthInfo csimInfo) {
        this.csimInfo = csimInfo;
    }

    public int getMomAge() {
        return momAge;
    }

    public void setMomAge(int momAge) {
        this.momAge = momAge;
    }

    public int getBrithWeek() {
        return brithWeek;
    }

    public void setBrithWeek(int brithWeek) {
        this.brithWeek = brithWeek;
    }

    public float getBrithWgt() {
        return brithWgt;
    }

    public void setBrithWgt(float brithWgt) {
        this.brithWgt = brithWgt;
    }

    public String getFeed() {
        return feed;
    }

    public void setFeed(String feed) {
        this.feed = feed;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public ChildMedicineAllergy getPregnancySicks() {
        return pregnancySicks;
    }

    public void setPregnancySicks(ChildMedicineAllergy pregnancySicks) {
        this.pregnancySicks = pregnancySicks;
    }

    public ChildMedicineAllergy getDefects() {
        return defects;
    }

    public void setDefects(ChildMedicineAllergy defects) {
        this.defects = defects;
    }
}
