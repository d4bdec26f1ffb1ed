/*
 * Holds one class activity notice: text, publisher, a time string, photos, like and comment
 * counts, and the lists of likers and comments. Two helpers turn this data into display text.
 * pubTimeToString parses the time string and passes it to Utils.formatTimeAgo along with the
 * current clock, and sendOkString joins the likers' names. The liker and comment lists start as
 * empty ArrayLists, so iteration works before any setter is called, but a setter can replace them
 * with null.
 */
package com.syraren.mcy.patriarch.business.model.message;

import com.syraren.mcy.patriarch.module.common.util.Utils;
import com.syraren.photomanager.model.RemotePhoto;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A class activity notice with its pictures, likes (isOk: liked by the user) and comments.
 */
public class ActivityDetail implements Serializable {

    private String id;
    private String content;
    private String publisher;
    private String userPic;
    private String pubTime;
    private List<RemotePhoto> picArr;
    /**
     * Stored separately from peopleOfsendOk, so the count and the list size can differ; nothing
     * here keeps them in step.
     */
    private int okNum;
    private boolean isOk;
    private List<LikeItem> peopleOfsendOk = new ArrayList<>();
    /**
     * Like okNum, this is kept apart from the size of commentList.
     */
    private int commentNum;
    private List<Comment> commentList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getPubTime() {
        return pubTime;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public List<RemotePhoto> getPicArr() {
        return picArr;
    }

    public void setPicArr(List<RemotePhoto> picArr) {
        this.picArr = picArr;
    }

    public int getOkNum() {
        return okNum;
    }

    public void setOkNum(int okNum) {
        this.okNum = okNum;
    }

    public boolean getIsOk() {
        return isOk;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public List<LikeItem> getPeopleOfsendOk() {
        return peopleOfsendOk;
    }

    public void setPeopleOfsendOk(List<LikeItem> peopleOfsendOk) {
        this.peopleOfsendOk = peopleOfsendOk;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public List<Comment> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<Comment> commentList) {
        this.commentList = commentList;
    }

    /**
     * The publish time relative to now, e.g. "3分钟前"; empty if pubTime is not yyyy-MM-dd HH:mm:ss.
     */
    public String pubTimeToString() {
        try {
            // A new formatter is built on each call and parses in the device's default time zone;
            // the pattern needs both date and time, so a date-only string throws ParseException.
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(pubTime);
            // The current time is read on each call, so the same object gives different text as
            // time passes.
            return Utils.formatTimeAgo(date, new Date());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure.
        return "";
    }

    /**
     * The names of the users who liked it, separated by commas.
     */
    public String sendOkString() {
        // With an empty liker list the loop never runs and the result is an empty string.
        StringBuilder names = new StringBuilder();
        for (LikeItem item : peopleOfsendOk) {
            // A full-width comma goes before every name except the first, so A, B, C give A，B，C
            // with no trailing separator. Because this tests the builder's length and not a
            // counter, an empty first name means the next name gets no separator before it.
            if (names.length() > 0) {
                names.append("，");
            }
            // StringBuilder appends a null name as the text "null".
            names.append(item.getName());
        }
        return names.toString();
    }
}
