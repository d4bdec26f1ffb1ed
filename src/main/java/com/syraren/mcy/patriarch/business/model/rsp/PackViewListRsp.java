/*
 * Returns one student's member record with the list of packages offered. The two fields are
 * independent and each reads null until set.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildMember;
import com.syraren.mcy.patriarch.business.model.children.PayType;

import java.util.List;

/**
 * 套餐包查看返回对象。
 */
public class PackViewListRsp {
    private ChildMember childMember; // 学生信息
    /**
     * Elements are PayType objects, so each package is described by that type.
     */
    private List<PayType> packList; // 套餐包

    public ChildMember getChildMember() {
        return childMember;
    }

    public void setChildMember(ChildMember childMember) {
        this.childMember = childMember;
    }

    public List<PayType> getPackList() {
        return packList;
    }

    public void setPackList(List<PayType> packList) {
        this.packList = packList;
    }
}
