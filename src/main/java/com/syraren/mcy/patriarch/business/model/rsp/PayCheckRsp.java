/*
 * Returns the orders found by an order query as one list, stored as the setter receives it.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.Order;

import java.util.List;

/**
 * 订单查询返回对象。
 */
public class PayCheckRsp {
    private List<Order> orderBean; // 订单集合

    public List<Order> getOrderBean() {
        return orderBean;
    }

    public void setOrderBean(List<Order> orderBean) {
        this.orderBean = orderBean;
    }
}
