/*
 * Models the app user as plain fields plus one derived view. The address is kept as JSON text in a
 * String field, and getAddressModel turns it into an Address on each call. Both a no-arg
 * constructor and a full positional constructor are provided, so the object can be built through
 * setters or in a single call.
 */
package com.syraren.mcy.patriarch.business.model.user;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.Date;

/**
 * The user of the app, stored with greenDAO (UserDao) and read from the user info responses.
 * address holds the address as JSON (see getAddressModel).
 */
public class User {

    /**
     * A boxed Long, so it can stay null until a value is assigned.
     */
    private Long id;
    private String picURL;
    private String smallPicUrl;
    private String nickName;
    private String phone;
    private String birthDay;
    private String sex;
    private String nation;
    private String name;
    /**
     * Raw JSON text of an Address; write it in the shape getAddressModel parses, with a name and a
     * parentId.
     */
    private String address;
    private String relation;
    private String signMsg;
    private boolean isLastLogin;
    /**
     * A Date, unlike birthDay, which is kept as text.
     */
    private Date signDate;

    public User() {
    }

    /**
     * Arguments follow field order; swapping two String arguments still compiles but stores the
     * values in the wrong fields.
     */
    public User(Long id, String picURL, String smallPicUrl, String nickName, String phone,
            String birthDay, String sex, String nation, String name, String address,
            String relation, String signMsg, boolean isLastLogin, Date signDate) {
        this.id = id;
        this.picURL = picURL;
        this.smallPicUrl = smallPicUrl;
        this.nickName = nickName;
        this.phone = phone;
        this.birthDay = birthDay;
        this.sex = sex;
        this.nation = nation;
        this.name = name;
        this.address = address;
        this.relation = relation;
        this.signMsg = signMsg;
        this.isLastLogin = isLastLogin;
        this.signDate = signDate;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getSmallPicUrl() {
        return smallPicUrl;
    }

    public void setSmallPicUrl(String smallPicUrl) {
        this.smallPicUrl = smallPicUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getSignMsg() {
        return signMsg;
    }

    public void setSignMsg(String signMsg) {
        this.signMsg = signMsg;
    }

    public boolean getIsLastLogin() {
        return isLastLogin;
    }

    public void setIsLastLogin(boolean isLastLogin) {
        this.isLastLogin = isLastLogin;
    }

    public Date getSignDate() {
        return signDate;
    }

    public void setSignDate(Date signDate) {
        this.signDate = signDate;
    }

    /**
     * The address parsed from its JSON text; an empty address when none is set.
     */
    @JSONField(serialize = false)
    public Address getAddressModel() {
        // Null or empty text returns a fresh Address with a null name and parentId 0 instead of
        // parsing, so this path never returns null.
        if (address == null || address.length() == 0) {
            return new Address();
        }
        // Otherwise fastjson builds a new Address on each call, so edits to the result do not
        // change the address field unless they are written back as JSON.
        return JSON.parseObject(address, Address.class);
    }
}
