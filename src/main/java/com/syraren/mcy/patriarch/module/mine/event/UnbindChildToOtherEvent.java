package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 解绑孩子（转移给他人）事件
 */
public class UnbindChildToOtherEvent {
    
}
