package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 健康档案标签改变事件
 */
public class HealthTagChangeEvent {
}
