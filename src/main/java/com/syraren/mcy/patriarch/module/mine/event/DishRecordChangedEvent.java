package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 菜品记录改变事件
 */
public class DishRecordChangedEvent {
}
