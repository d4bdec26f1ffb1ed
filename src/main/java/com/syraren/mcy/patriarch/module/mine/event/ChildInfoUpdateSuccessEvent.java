/*
 * Carries a single ChildDetailInfo in a public field that is set by the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.mcy.patriarch.business.model.children.ChildDetailInfo;

/**
 * 保存孩子信息成功事件
 */
public class ChildInfoUpdateSuccessEvent {
   
    public ChildDetailInfo childInfo;

    public ChildInfoUpdateSuccessEvent(ChildDetailInfo childInfo) {
        this.childInfo = childInfo;
    }
}
