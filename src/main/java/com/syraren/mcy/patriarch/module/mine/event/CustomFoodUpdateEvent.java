package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 自定义食材更新事件
 */
public class CustomFoodUpdateEvent {
}
