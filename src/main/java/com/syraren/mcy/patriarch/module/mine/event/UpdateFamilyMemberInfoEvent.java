package com.syraren.mcy.patriarch.module.mine.event;

/**
 * 更新家庭成员信息事件
 */
public class UpdateFamilyMemberInfoEvent {
}
