/*
 * Returns a parent's homework list. The field name starts with a capital letter, so the setter
 * assigns it without a this prefix.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.WorkParentList;

import java.util.List;

/**
 * 家长端作业列表查询返回信息。
 */
public class ParentWorkViewRsp {
    private List<WorkParentList> HomeWorkInfList;

    public List<WorkParentList> getHomeWorkInfList() {
        return HomeWorkInfList;
    }

    public void setHomeWorkInfList(List<WorkParentList> homeWorkInfList) {
        HomeWorkInfList = homeWorkInfList;
    }
}
