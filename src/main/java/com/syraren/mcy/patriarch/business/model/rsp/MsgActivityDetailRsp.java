/*
 * Wraps the activity detail object for a single message, set and read without checks; it reads
 * null until set.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.message.ActivityDetail;

/**
 * 获取单个消息的响应消息。
 *
 */
public class MsgActivityDetailRsp {
    private ActivityDetail activityDetail;

    public ActivityDetail getActivityDetail() {
        return activityDetail;
    }

    public void setActivityDetail(ActivityDetail activityDetail) {
        this.activityDetail = activityDetail;
    }
}
