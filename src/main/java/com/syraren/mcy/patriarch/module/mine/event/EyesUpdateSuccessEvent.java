package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 保存孩子眼睛信息成功事件
 */
public class EyesUpdateSuccessEvent {
}
