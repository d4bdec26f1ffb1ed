/*
 * Stores one delivery contact: a linkman name, a phone number and a nested Address. It implements
 * Serializable, as Address does, so the whole object, nested address included, can be serialized.
 */
package com.syraren.mcy.patriarch.business.model.user;

import java.io.Serializable;

/**
 * A delivery address of the user; isHomeAddr 1 marks the default one.
 */
public class ContactInfo implements Serializable {

    private String id;
    private String linkman;
    private String phoneNumber;
    /**
     * Nested Address holding the detail text and the county id.
     */
    private Address address;
    /**
     * An int flag, not a boolean; compare it with 1, since any other value counts as not default.
     */
    private int isHomeAddr;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLinkman() {
        return linkman;
    }

    public void setLinkman(String linkman) {
        this.linkman = linkman;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public int getIsHomeAddr() {
        return isHomeAddr;
    }

    public void setIsHomeAddr(int isHomeAddr) {
        this.isHomeAddr = isHomeAddr;
    }
}
