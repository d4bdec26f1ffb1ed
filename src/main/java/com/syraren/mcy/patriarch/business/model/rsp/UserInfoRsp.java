package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.User;

/**
 * The user, and whether a child is bound to the account.
 */
public class UserInfoRsp {

    private User user;
    private boolean bindingChild;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public boolean isBindingChild() {
        return bindingChild;
    }

    public void setBindingChild(boolean bindingChild) {
        this.bindingChild = bindingChild;
    }
}
