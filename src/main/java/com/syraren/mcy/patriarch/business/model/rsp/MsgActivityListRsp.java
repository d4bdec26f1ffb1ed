/*
 * Holds one page of class activities as a single list.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;

import java.util.List;

/**
 * A page of class activities.
 */
public class MsgActivityListRsp {

    /**
     * Null until the setter runs, so an absent page and an empty page are not the same value here.
     */
    private List<ActivityDetail> activityList;

    public List<ActivityDetail> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<ActivityDetail> activityList) {
        this.activityList = activityList;
    }
}
