/*
 * Records one eye check as a date, an age string and a month-age string, plus an ArrayList of
 * EyeInfo entries. The class is Serializable, and ArrayList and EyeInfo are both Serializable, so
 * a whole record can be serialized in one pass.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.io.Serializable;
import java.util.ArrayList;

public class EyeRec  implements Serializable{
    private String
            recDate ;                        //开始日期
    private String  childAgeInfo ;                      //年龄
    private String
            monthAge;                                 //月龄
    /**
     * Typed as ArrayList rather than List, so the setter accepts only ArrayList instances; the
     * list is stored by reference, and later changes the caller makes to it show through.
     */
    private ArrayList<EyeInfo>  eyeInfoList ;    //视力列表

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

    /**
     * Returns the stored list itself, so edits made through the result change this record.
     */
    public ArrayList<EyeInfo> getEyeInfoList() {
        return eyeInfoList;
    }

    public void setEyeInfoList(ArrayList<EyeInfo> eyeInfoList) {
        this.eyeInfoList = eyeInfoList;
    }
}
