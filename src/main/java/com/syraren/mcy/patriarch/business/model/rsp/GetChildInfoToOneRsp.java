/*
 * Wraps a single child's detail object for the response; it reads null until the setter is called.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;

/**
 * 获取单个孩子详细信息返回消息
 *
 */
public class GetChildInfoToOneRsp {
    private ChildDetailInfo childInfo;

    public ChildDetailInfo getChildInfo() {
        return childInfo;
    }

    public void setChildInfo(ChildDetailInfo childInfo) {
        this.childInfo = childInfo;
    }
}
