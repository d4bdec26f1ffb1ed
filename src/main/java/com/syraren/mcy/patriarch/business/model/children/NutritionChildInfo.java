/*
 * Extends ChildInfo with a nick name, a display name, age and service package fields.
 * MCYApplication saves the current child of this type as JSON in preferences and parses it back at
 * start. Renaming a field here therefore drops its value from the saved child until the child is
 * set again.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * The current child as the nutrition page shows it, with its service package.
 */
public class NutritionChildInfo extends ChildInfo {

    private String nickName;
    private String nickOrName;
    private String age;
    /**
     * A boolean that defaults to false when missing from the parsed JSON.
     */
    private boolean packState;
    /**
     * The end date is text; nothing here compares it with packState or today's date.
     */
    private String packEnddate;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickOrName() {
        return nickOrName;
    }

    public void setNickOrName(String nickOrName) {
        this.nickOrName = nickOrName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean isPackState() {
        return packState;
    }

    public void setPackState(boolean packState) {
        this.packState = packState;
    }

    public String getPackEnddate() {
        return packEnddate;
    }

    public void setPackEnddate(String packEnddate) {
        this.packEnddate = packEnddate;
    }
}
