package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 孩子列表改变事件
 */
public class ChildrenChangedEvent {
}
