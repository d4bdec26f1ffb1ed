/*
 * Carries the chosen default address as three flat Strings.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * The new default delivery address.
 */
public class SetDefaultAddress {

    private String name;
    private String phone;
    /**
     * Plain text address, not the nested Address model that ContactInfo uses.
     */
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
