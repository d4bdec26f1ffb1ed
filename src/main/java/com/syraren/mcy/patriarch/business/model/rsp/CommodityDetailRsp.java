/*
 * Wraps a single CommodityDetail as a product detail response; commodityDetail stays null until
 * its setter runs.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.user.CommodityDetail;

/**
 * 视图-智慧商品详情响应
 */

public class CommodityDetailRsp
{
    private CommodityDetail commodityDetail;

    public CommodityDetail getCommodityDetail()
    {
        return commodityDetail;
    }

    public void setCommodityDetail(CommodityDetail commodityDetail)
    {
        this.commodityDetail = commodityDetail;
    }
}
