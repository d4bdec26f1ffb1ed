package com.syraren.mcy.patriarch.business.model.children;

/**
 * The current child as the nutrition page shows it, with its service package.
 */
public class NutritionChildInfo {

    private String id;
    private String nickName;
    private String nickOrName;
    private String age;
    private String sex;
    private String picUrl;
    private boolean packState;
    private String packEnddate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNickOrName() {
        return nickOrName;
    }

    public void setNickOrName(String nickOrName) {
        this.nickOrName = nickOrName;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public boolean isPackState() {
        return packState;
    }

    public void setPackState(boolean packState) {
        this.packState = packState;
    }

    public String getPackEnddate() {
        return packEnddate;
    }

    public void setPackEnddate(String packEnddate) {
        this.packEnddate = packEnddate;
    }
}
