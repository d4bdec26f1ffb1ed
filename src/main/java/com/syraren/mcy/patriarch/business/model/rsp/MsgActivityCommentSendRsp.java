/*
 * Returns the comment just posted on a class activity along with that activity's id, so the caller
 * can place it under the right activity.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.message.Comment;

/**
 * The comment sent on a class activity.
 */
public class MsgActivityCommentSendRsp {

    /**
     * Identifies the activity the comment belongs to.
     */
    private String activityID;
    private Comment comment;

    public String getActivityID() {
        return activityID;
    }

    public void setActivityID(String activityID) {
        this.activityID = activityID;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }
}
