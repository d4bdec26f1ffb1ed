/*
 * Holds one comment record: ids and names of sender and receiver, the text, and the publish time
 * kept as a string. The String getter returns the stored text unchanged, and the Date overload
 * parses it with a pattern the caller gives. pubTimeToString runs that parse with a fixed pattern
 * and passes the result, with the current time, to Utils.formatTimeAgo.
 */
package com.syraren.mcy.patriarch.business.model.message;

import com.syraren.mcy.patriarch.module.common.util.Utils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 实体-评论
 */

public class Comment implements Serializable
{
    /**
     * 评论内容id
     */
    private int commentId;
    /**
     * 发布时间
     */
    private String pubTime;
    /**
     * 发送者用户Id
     */
    private int sendId;
    /**
     * 发送者用户名
     */
    private String sendName;
    /**
     * 目标用户ID
     */
    private int receiveID;
    /**
     * 目标用户名
     */
    private String receiveName;
    /**
     * 评论内容
     */
    private String comment;

    public int getCommentId()
    {
        return commentId;
    }

    public void setCommentId(int commentId)
    {
        this.commentId = commentId;
    }

    public String getPubTime()
    {
        return pubTime;
    }

    /**
     * Builds a new SimpleDateFormat on each call, so calls share no parser. A string that does not
     * match the pattern is reported by printing the stack trace, and the method returns null
     * instead of throwing.
     */
    public Date getPubTime(String format)
    {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format);
        Date pubTime = null;
        try
        {
            pubTime = simpleDateFormat.parse(this.pubTime);

        } catch(ParseException e)
        {
            e.printStackTrace();
        }
        return pubTime;
    }
    /**
     * 转换为格式化的时间字符串
     *
     * @return
     */
    public String pubTimeToString()
    {
        Date now = new Date();

        // Only a pubTime that matches the fixed pattern reaches Utils.formatTimeAgo; one that
        // cannot be parsed falls through to the empty string.
        Date pubTime = getPubTime("yyyy-MM-dd HH:mm:ss");
        if(pubTime != null)
        {
            return Utils.formatTimeAgo(pubTime, now);
        }
        return "";
    }

    public void setPubTime(String pubTime)
    {
        this.pubTime = pubTime;
    }

    public int getSendId()
    {
        return sendId;
    }

    public void setSendId(int sendId)
    {
        this.sendId = sendId;
    }

    public String getSendName()
    {
        return sendName;
    }

    public void setSendName(String sendName)
    {
        this.sendName = sendName;
    }

    public int getReceiveID()
    {
        return receiveID;
    }

    public void setReceiveID(int receiveID)
    {
        this.receiveID = receiveID;
    }

    public String getReceiveName()
    {
        return receiveName;
    }

    public void setReceiveName(String receiveName)
    {
        this.receiveName = receiveName;
    }

    public String getComment()
    {
        return comment;
    }

    public void setComment(String comment)
    {
        this.comment = comment;
    }
}
