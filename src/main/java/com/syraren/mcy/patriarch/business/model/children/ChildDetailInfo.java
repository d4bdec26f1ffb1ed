/*
 * Data holder for one child's personal record: identity and body fields kept as strings, a
 * packState int and a nested SchoolInfo. It is Serializable, so serializing a record also
 * serializes schoolInfo. SchoolInfo is Serializable too, and its Address must be serializable as
 * well for that to succeed.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.io.Serializable;

/**
 * A child's personal data, with the school it is bound to.
 */
public class ChildDetailInfo implements Serializable {

    private String name;
    private String nickName;
    private String age;
    private String sex;
    /**
     * Birth day and age are stored as separate strings; nothing here keeps them consistent.
     */
    private String birthDay;
    private String bloodType;
    private String nation;
    private String religion;
    private String relation;
    /**
     * Height and weight are text, so callers parse them before any arithmetic; an empty or
     * non-numeric value is not rejected here.
     */
    private String height;
    private String weight;
    private String pic;
    private String childSno;
    /**
     * packState is an int here, while NutritionChildInfo keeps a boolean of the same name, so a
     * value cannot be copied across without a conversion.
     */
    private int packState;
    /**
     * Nested school data, null until set, so readers must check it before use.
     */
    private SchoolInfo schoolInfo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBloodType() {
        return bloodType;
    }

    public void setBloodType(String bloodType) {
        this.bloodType = bloodType;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getChildSno() {
        return childSno;
    }

    public void setChildSno(String childSno) {
        this.childSno = childSno;
    }

    public int getPackState() {
        return packState;
    }

    public void setPackState(int packState) {
        this.packState = packState;
    }

    public SchoolInfo getSchoolInfo() {
        return schoolInfo;
    }

    public void setSchoolInfo(SchoolInfo schoolInfo) {
        this.schoolInfo = schoolInfo;
    }
}
