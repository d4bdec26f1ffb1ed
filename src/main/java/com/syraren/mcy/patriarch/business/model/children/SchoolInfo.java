/*
 * Data holder for a child's school placement: school id and name, class, teacher, eatInf,
 * studentID, studentBh, the child's name and sex, an Address and an edit flag. It is nested in
 * ChildDetailInfo, and because both are Serializable, serializing a detail record also serializes
 * this object and its Address.
 */
package com.syraren.mcy.patriarch.business.model.children;

import com.syraren.mcy.patriarch.business.model.user.Address;

import java.io.Serializable;

/**
 * A child as its school records it, or a school entered by hand (edit).
 */
public class SchoolInfo implements Serializable {

    /**
     * The field is spelled shcoolID, and getShcoolID and setShcoolID keep that spelling, so any
     * mapping by property name uses it.
     */
    private String shcoolID;
    private String school;
    private String classes;
    private String teacher;
    private String eatInf;
    private String studentID;
    private String studentBh;
    private String childName;
    private String sex;
    /**
     * Null until set, so readers must check it before reading its parts.
     */
    private Address address;
    /**
     * Defaults to false, so a parsed SchoolInfo without the flag counts as one taken from school
     * records.
     */
    private boolean edit;

    public String getShcoolID() {
        return shcoolID;
    }

    public void setShcoolID(String shcoolID) {
        this.shcoolID = shcoolID;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getEatInf() {
        return eatInf;
    }

    public void setEatInf(String eatInf) {
        this.eatInf = eatInf;
    }

    public String getStudentID() {
        return studentID;
    }

    public void setStudentID(String studentID) {
        this.studentID = studentID;
    }

    public String getStudentBh() {
        return studentBh;
    }

    public void setStudentBh(String studentBh) {
        this.studentBh = studentBh;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }
}
