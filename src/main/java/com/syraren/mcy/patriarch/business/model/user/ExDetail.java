/*
 * Holds the full detail of one spring bud exchange: order number, status and time, the commodity's
 * name and picture, the buds spent and the delivery contact, all as Strings.
 */
package com.syraren.mcy.patriarch.business.model.user;

/**
 * Detail of an exchange of spring buds for a commodity.
 */
public class ExDetail {

    private String orderNo;
    /**
     * Status as a String; this class defines no set of values.
     */
    private String orderStatus;
    /**
     * Time as a preformatted String, not a Date.
     */
    private String orderTime;
    private String commodityName;
    private String commodityPicUrl;
    /**
     * Buds spent as a String, like CommodityDetail.exSprintBuds and unlike the int in ItemRec, so
     * parse it before any arithmetic.
     */
    private String exSpringBuds;
    /**
     * The delivery contact is flattened into this field and the next two Strings, unlike the
     * nested Address in ContactInfo.
     */
    private String userName;
    private String userPhoneNum;
    private String addr;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public String getCommodityPicUrl() {
        return commodityPicUrl;
    }

    public void setCommodityPicUrl(String commodityPicUrl) {
        this.commodityPicUrl = commodityPicUrl;
    }

    public String getExSpringBuds() {
        return exSpringBuds;
    }

    public void setExSpringBuds(String exSpringBuds) {
        this.exSpringBuds = exSpringBuds;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhoneNum() {
        return userPhoneNum;
    }

    public void setUserPhoneNum(String userPhoneNum) {
        this.userPhoneNum = userPhoneNum;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }
}
