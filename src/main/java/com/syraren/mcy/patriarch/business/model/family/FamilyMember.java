/*
 * Mutable bean for one family member: a numeric user id, a parent type code, an integer right
 * value, a childParentName text, a picture URL and a phone number, each set and read through its
 * own accessor.
 */
package com.syraren.mcy.patriarch.business.model.family;

/**
 * Description: 家族成员
 */

public class FamilyMember
{
    private long bUserId;
    private String parentTypeCode;
    private int parentRight;
    private String childParentName;
    private String picURL;
    private String phone;

    /**
     * The accessor is getbUserId with a lowercase b, which JavaBean naming maps to the property
     * bUserId; if it is never set, the id reads as 0.
     */
    public long getbUserId()
    {
        return bUserId;
    }

    public void setbUserId(long bUserId)
    {
        this.bUserId = bUserId;
    }

    public String getParentTypeCode()
    {
        return parentTypeCode;
    }

    public void setParentTypeCode(String parentTypeCode)
    {
        this.parentTypeCode = parentTypeCode;
    }

    public int getParentRight()
    {
        return parentRight;
    }

    public void setParentRight(int parentRight)
    {
        this.parentRight = parentRight;
    }

    public String getChildParentName()
    {
        return childParentName;
    }

    public void setChildParentName(String childParentName)
    {
        this.childParentName = childParentName;
    }

    public String getPicURL()
    {
        return picURL;
    }

    public void setPicURL(String picURL)
    {
        this.picURL = picURL;
    }

    public String getPhone()
    {
        return phone;
    }

    public void setPhone(String phone)
    {
        this.phone = phone;
    }
}
