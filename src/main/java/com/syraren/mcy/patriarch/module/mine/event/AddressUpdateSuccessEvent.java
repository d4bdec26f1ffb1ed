package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 地址更新成功事件
 */
public class AddressUpdateSuccessEvent {
}
