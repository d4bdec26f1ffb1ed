package com.syraren.mcy.patriarch.business.model.rsp;

/**
 * Spread score balance of the user.
 */
public class AccountScoreRsp {

    private int curAccount;

    public int getCurAccount() {
        return curAccount;
    }

    public void setCurAccount(int curAccount) {
        this.curAccount = curAccount;
    }
}
