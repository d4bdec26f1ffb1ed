package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 删除孩子事件
 */
public class ChildDeleteEvent {
}
