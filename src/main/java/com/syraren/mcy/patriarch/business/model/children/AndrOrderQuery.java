/*
 * Holds what the payment check reports for one order: the out trade number, amount, channel code
 * and third-party order number. It has no logic beyond getters and setters.
 */
package com.syraren.mcy.patriarch.business.model.children;

/**
 * State of a paid order as the payment check returns it; payChannel 1 is WeChat, 2 Alipay.
 */
public class AndrOrderQuery {

    private String outTradeNo;
    /**
     * The field is spelled payAomunt, and its getter and setter keep that spelling, so a
     * bean-property mapper sees the property as payAomunt.
     */
    private double payAomunt;
    /**
     * Defaults to 0 when never set, which matches neither WeChat (1) nor Alipay (2).
     */
    private int payChannel;
    private String thirdOrderno;

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public double getPayAomunt() {
        return payAomunt;
    }

    public void setPayAomunt(double payAomunt) {
        this.payAomunt = payAomunt;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public String getThirdOrderno() {
        return thirdOrderno;
    }

    public void setThirdOrderno(String thirdOrderno) {
        this.thirdOrderno = thirdOrderno;
    }
}
