/*
 * Wraps the list of SpreadScoreDetail entries for an account-detail response in consumes; the list
 * stays null until setConsumes runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.SpreadScoreDetail;

import java.util.List;

/**
 * Description: 账户明细返回响应
 */

public class AccountDetailRsp
{
    private List<SpreadScoreDetail> consumes;

    public List<SpreadScoreDetail> getConsumes()
    {
        return consumes;
    }

    public void setConsumes(List<SpreadScoreDetail> consumes)
    {
        this.consumes = consumes;
    }
}
