/*
 * Returns a child's vision check: the record date, age text and month-age, plus a list of per-eye
 * readings, all as plain fields set and read through accessors.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.EyeInfo;

import java.util.List;

/**
 * 查看视力响应消息。
 *
 */
public class EyeRsp {
    private String recDate;
    private String childAgeInfo;
    /**
     * Held as a string like the other age field, so callers must parse it before doing any
     * arithmetic.
     */
    private String monthAge;
    private List<EyeInfo> eyeInfoList;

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

    public List<EyeInfo> getEyeInfoList() {
        return eyeInfoList;
    }

    public void setEyeInfoList(List<EyeInfo> eyeInfoList) {
        this.eyeInfoList = eyeInfoList;
    }
}
