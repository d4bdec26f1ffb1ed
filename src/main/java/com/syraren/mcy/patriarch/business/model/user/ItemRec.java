/*
 * Records one exchange: the order, the commodity name, the time and the buds spent.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * An exchange record of spring buds.
 */
public class ItemRec {

    private String orderNo;
    private String commodityName;
    /**
     * Time as a preformatted String.
     */
    private String operTime;
    /**
     * Buds as an int here, while ExDetail keeps its exSpringBuds as a String.
     */
    private int springBuds;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getOperTime() {
        return operTime;
    }

    public void setOperTime(String operTime) {
        this.operTime = operTime;
    }

    public int getSpringBuds() {
        return springBuds;
    }

    public void setSpringBuds(int springBuds) {
        this.springBuds = springBuds;
    }
}
