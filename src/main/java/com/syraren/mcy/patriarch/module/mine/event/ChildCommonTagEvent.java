package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 孩子常用标签事件
 */
public class ChildCommonTagEvent {
}
