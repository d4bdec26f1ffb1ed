/*
 * Data holder for a child row in the account's lists. It combines server fields with the view
 * flags edit, isSelect and checked. As a MultiItemEntity it tells the adapter library's multi-type
 * list which layout to use: getItemType derives the type from fromUserId alone, so a row with a
 * sender is drawn as an invitation. It is Serializable, so Java serialization can carry a whole
 * child.
 */
package com.syraren.mcy.patriarch.business.model.children;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A child in the lists of the account: own children and invitations to follow one.
 */
public class ChildBase implements Serializable, MultiItemEntity {

    private String id;
    private String nickName;
    /**
     * Age is kept as text, so any number in it must be parsed before comparing.
     */
    private String age;
    private String sex;
    private String picURL;
    private String className;
    private String relation;
    private String parentTypeCode;
    private int parentRigth;
    /**
     * The sender of an invitation. Whether it is empty alone decides the row type, so set it only
     * on invitations.
     */
    private String fromUserId;
    private String fromNickName;
    /**
     * edit, isSelect and checked default to false and are carried along when the object is
     * serialized.
     */
    private boolean edit;
    private boolean isSelect;
    private boolean checked;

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

    public String getPicURL() {
        return picURL;
    }

    public void setPicURL(String picURL) {
        this.picURL = picURL;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getParentTypeCode() {
        return parentTypeCode;
    }

    public void setParentTypeCode(String parentTypeCode) {
        this.parentTypeCode = parentTypeCode;
    }

    public int getParentRigth() {
        return parentRigth;
    }

    public void setParentRigth(int parentRigth) {
        this.parentRigth = parentRigth;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    /**
     * Row kind for the children list: 1 an own or followed child, 2 an invitation (it names who
     * sent it).
     */
    @Override
    public int getItemType() {
        // Example: fromUserId null or "" gives 1; any non-empty value, even a single space, gives
        // 2.
        return fromUserId == null || fromUserId.isEmpty() ? 1 : 2;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public boolean isEdit() {
        return edit;
    }

    public void setEdit(boolean edit) {
        this.edit = edit;
    }

    /**
     * This getter is named getIsSelect rather than isSelect, so a bean mapper sees the property as
     * isSelect.
     */
    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
