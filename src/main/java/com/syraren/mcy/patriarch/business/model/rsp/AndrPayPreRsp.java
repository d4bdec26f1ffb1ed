/*
 * Carries a prepayment response with one field per payment channel, a structured PayInfo for one
 * and a plain string for the other, plus outTradeNo, the order id returned alongside either. Each
 * of the three fields is set and read independently.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.payment.wexin.PayInfo;

/**
 * 实体-APP预支付返回
 */

public class AndrPayPreRsp
{
    /**
     * 微信支付用的回传数据
     */
    private PayInfo dataWx;
    /**
     * 支付宝支付用的回传数据
     */
    private String dataZfb;

    /**
     * 订单id
     */
    private String outTradeNo;

    public String getOutTradeNo()
    {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo)
    {
        this.outTradeNo = outTradeNo;
    }

    public PayInfo getDataWx()
    {
        return dataWx;
    }

    public void setDataWx(PayInfo dataWx)
    {
        this.dataWx = dataWx;
    }

    public String getDataZfb()
    {
        return dataZfb;
    }

    public void setDataZfb(String dataZfb)
    {
        this.dataZfb = dataZfb;
    }

}
