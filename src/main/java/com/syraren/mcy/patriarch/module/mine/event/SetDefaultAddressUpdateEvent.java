package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 默认地址已修改: the new default address's contact name, phone and address text.
 */
public class SetDefaultAddressUpdateEvent {

    public String name;
    public String phone;
    public String address;

    public SetDefaultAddressUpdateEvent(String name, String phone, String address) {
        this.name = name;
        this.phone = phone;
        this.address = address;
    }
}
