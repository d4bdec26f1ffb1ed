/*
 * Wraps exactly one family member's detail object for the response. The getter returns whatever
 * the setter last stored, or null if the setter was never called.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.family.FamilyMember;

/**
 * 获取一个家庭成员详细信息返回对象。
 *
 */
public class FamilyDetailRsp {
    private FamilyMember singleFamilyDetail;

    public FamilyMember getSingleFamilyDetail() {
        return singleFamilyDetail;
    }

    public void setSingleFamilyDetail(FamilyMember singleFamilyDetail) {
        this.singleFamilyDetail = singleFamilyDetail;
    }
}
