/*
 * Data holder for a service package order: id, amount, date and time strings, state and channel
 * codes, and the list of packages in it. Commoditys is a static nested class, so it can be created
 * without an Order. Each Commoditys entry keeps its own start and end time strings.
 */
package com.syraren.mcy.patriarch.business.model.children;

import java.util.List;

/**
 * A service package order; orderState 0 unpaid, 1 paid, 2 closed; payChannel 1 WeChat, 2 Alipay.
 */
public class Order {

    private String orderId;
    /**
     * The accessors are getOMoney and setOMoney. The java.beans rule keeps the name OMoney because
     * its first two letters are capitals, so a mapper that follows that rule expects OMoney rather
     * than oMoney.
     */
    private double oMoney;
    /**
     * Date and time are separate strings; nothing here joins or checks them.
     */
    private String orderDate;
    private String orderTime;
    /**
     * Defaults to 0, so an order whose state is missing reads as unpaid.
     */
    private int orderState;
    /**
     * Defaults to 0, which matches neither channel code.
     */
    private int payChannel;
    /**
     * Null until set, so readers must check it before iterating.
     */
    private List<Commoditys> commoditys;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public double getOMoney() {
        return oMoney;
    }

    public void setOMoney(double oMoney) {
        this.oMoney = oMoney;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public List<Commoditys> getCommoditys() {
        return commoditys;
    }

    public void setCommoditys(List<Commoditys> commoditys) {
        this.commoditys = commoditys;
    }

    /**
     * A package of the order with its term.
     */
    public static class Commoditys {

        private String name;
        /**
         * The field is spelled takeEffecTime, and its accessors keep that spelling.
         */
        private String takeEffecTime;
        private String endTime;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTakeEffecTime() {
            return takeEffecTime;
        }

        public void setTakeEffecTime(String takeEffecTime) {
            this.takeEffecTime = takeEffecTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
