/*
 * Groups the homework entries for one date: a date string and a List of WorkSubclassList items.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

public class WorkParentList {
    private String date; //作业日期
    private List<WorkSubclassList> homeWorkList;  //作业列表
    public void setDate(String date){
        this.date = date;
    }
    public String getDate() {
        return date;
    }
    /**
     * Stores the list by reference, so changes the caller makes later show through
     * getHomeWorkList.
     */
    public void setHomeWorkList(List<WorkSubclassList> homeWorkList){
        this.homeWorkList = homeWorkList;
    }
    public List<WorkSubclassList> getHomeWorkList() {
        return homeWorkList;
    }

}
