/*
 * Pairs a contact's display name with a phone number as two strings that are set and read without
 * checks.
 */
package com.syraren.mcy.patriarch.business.model.common;

/**
 * A contact read from the phone book.
 */
public class PhoneContact {

    private String contactName;
    /**
     * Stored as a raw string; nothing here normalises or validates it.
     */
    private String phoneNum;

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
