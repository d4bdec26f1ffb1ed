/*
 * Returns the list of relationship types between a parent and a child, stored as given and read
 * back unchanged.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.family.ParentType;

import java.util.List;

/**
 * 获取子女亲属关系列表的响应消息。
 *
 */
public class ParentTypeListRsp {
    private List<ParentType> parentTypeList;

    public List<ParentType> getParentTypeList() {
        return parentTypeList;
    }

    public void setParentTypeList(List<ParentType> parentTypeList) {
        this.parentTypeList = parentTypeList;
    }
}
