/*
 * Carries the new comments of one class activity together with that activity's id, so a caller can
 * attach the items to the matching activity.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.message.Comment;

import java.util.List;

/**
 * New comments of a class activity.
 */
public class GetUnReadActivityCommentRsp {

    private String activityID;
    /**
     * Null until the setter runs; the class supplies no empty list.
     */
    private List<Comment> items;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public List<Comment> getItems() {
        return items;
    }

    public void setItems(List<Comment> items) {
        this.items = items;
    }
}
