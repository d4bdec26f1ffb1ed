/*
 * Wraps a list of ContactInfo entries in addressList as a response; the list stays null until its
 * setter runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.ContactInfo;

import java.util.List;

/**
 * 地址列表响应
 */

public class AddressListRsp
{
    private List<ContactInfo> addressList;

    public List<ContactInfo> getAddressList()
    {
        return addressList;
    }

    public void setAddressList(List<ContactInfo> addressList)
    {
        this.addressList = addressList;
    }
}
