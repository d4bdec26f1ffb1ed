/*
 * Records one spring bud change with its time, its amount and, for a spend, the order number.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * A change of the spring buds: type 1 earned, 2 spent on an exchange (orderNo).
 */
public class BudDetail {

    /**
     * Plain int; only the values 1 and 2 are given meanings, and any other value has none here.
     */
    private int type;
    private String operName;
    private String operTime;
    /**
     * Amount of the change as an int; read type for the direction instead of relying on the sign.
     */
    private int springBuds;
    /**
     * Meaningful only for type 2, and null unless set.
     */
    private String orderNo;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOperName() {
        return operName;
    }

    public void setOperName(String operName) {
        this.operName = operName;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
