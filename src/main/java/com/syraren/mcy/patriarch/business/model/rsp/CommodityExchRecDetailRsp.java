/*
 * Wraps one ExDetail as an exchange record detail response; it stays null until setExDetail runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.ExDetail;

public class CommodityExchRecDetailRsp
{
    private ExDetail exDetail;

    public ExDetail getExDetail()
    {
        return exDetail;
    }

    public void setExDetail(ExDetail exDetail)
    {
        this.exDetail = exDetail;
    }
}
