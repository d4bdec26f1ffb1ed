package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 解绑孩子（转移给自己）事件
 */
public class UnbindChildToSelfEvent {
}
