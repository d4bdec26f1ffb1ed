/*
 * Pairs an activity id, kept as text, with one LikeItem in peopleOfsendOk; nothing imports
 * LikeItem, so it comes from this same package.
 */
package com.syraren.mcy.patriarch.business.model.message;

/**
 * Description: 实体-福利区活动点赞消息
 */

public class MsgActivityLike
{
    private String activityID;
    private LikeItem peopleOfsendOk;

    public String getActivityID()
    {
        return activityID;
    }

    public void setActivityID(String activityID)
    {
        this.activityID = activityID;
    }

    public LikeItem getPeopleOfsendOk()
    {
        return peopleOfsendOk;
    }

    public void setPeopleOfsendOk(LikeItem peopleOfsendOk)
    {
        this.peopleOfsendOk = peopleOfsendOk;
    }
}
