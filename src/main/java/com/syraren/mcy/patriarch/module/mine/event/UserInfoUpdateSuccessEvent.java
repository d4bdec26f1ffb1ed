/*
 * Carries a single User in a public field that is set by the constructor.
 */
package com.syraren.mcy.patriarch.module.mine.event;

import com.syraren.mcy.patriarch.business.model.user.User;

/**
 * 保存个人信息成功
 */
public class UserInfoUpdateSuccessEvent {
    
    public User user;

    public UserInfoUpdateSuccessEvent(User user) {
        this.user = user;
    }
}
