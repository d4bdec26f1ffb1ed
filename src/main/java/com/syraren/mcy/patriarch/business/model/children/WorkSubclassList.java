/*
 * Plain holder for one homework entry: subject, teacher name, teacher type, time and content, each
 * read and written through an unchecked getter and setter.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * One homework of a subject; teacherType tells which teacher gave it.
 */
public class WorkSubclassList {

    private String subjectName;
    private String teacherName;
    /**
     * Defaults to 0 when never set; the codes for each kind of teacher are not declared in this
     * class.
     */
    private int teacherType;
    /**
     * Kept as a string and never parsed here, so its format is whatever the setter was given.
     */
    private String time;
    private String content;

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public int getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(int teacherType) {
        this.teacherType = teacherType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
