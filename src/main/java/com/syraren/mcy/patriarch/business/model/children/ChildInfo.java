/*
 * Base data holder for a child as galleries and tag pages show it. NutritionChildInfo extends it,
 * so fields added here also appear in that subclass and in its JSON kept by MCYApplication.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * A child as the avatar gallery and the tag pages show it.
 */
public class ChildInfo {

    private String id;
    private String name;
    private String picUrl;
    private String sex;
    /**
     * An int that defaults to 0 when absent, so unlike the string fields it is never null.
     */
    private int unreadMsgNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getUnreadMsgNum() {
        return unreadMsgNum;
    }

    public void setUnreadMsgNum(int unreadMsgNum) {
        this.unreadMsgNum = unreadMsgNum;
    }
}
