/*
 * Describes one month of sign-ins with three int counters, a text line and a list of
 * CalenderRecord items. The class keeps no link between these values: nothing here derives the
 * counters or the text from the list.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.CalenderRecord;

import java.util.List;

/**
 * Sign-in days of a month with the totals.
 */
public class SigninCalendarRsp {

    /**
     * Count of continuous sign-in days; the int default 0 stands until set.
     */
    private int continuous;
    /**
     * Total signed days as an int; it is not checked against the list size.
     */
    private int totalSignDays;
    /**
     * Largest day count; nothing here enforces how it relates to continuous.
     */
    private int maxDays;
    /**
     * Preformatted text; nothing in this class builds it from the counters.
     */
    private String signInStr;
    /**
     * Spelled Calender as in the type name; null until set.
     */
    private List<CalenderRecord> itemRecList;

    public int getContinuous() {
        return continuous;
    }

    public void setContinuous(int continuous) {
        this.continuous = continuous;
    }

    public int getTotalSignDays() {
        return totalSignDays;
    }

    public void setTotalSignDays(int totalSignDays) {
        this.totalSignDays = totalSignDays;
    }

    public int getMaxDays() {
        return maxDays;
    }

    public void setMaxDays(int maxDays) {
        this.maxDays = maxDays;
    }

    public String getSignInStr() {
        return signInStr;
    }

    public void setSignInStr(String signInStr) {
        this.signInStr = signInStr;
    }

    public List<CalenderRecord> getItemRecList() {
        return itemRecList;
    }

    public void setItemRecList(List<CalenderRecord> itemRecList) {
        this.itemRecList = itemRecList;
    }
}
