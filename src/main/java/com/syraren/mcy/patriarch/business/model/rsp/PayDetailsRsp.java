/*
 * Wraps the single order shown in a payment detail view; the order field stays null until set.
 */
package com.syraren.mcy.patriarch.business.model.rsp;

import com.syraren.mcy.patriarch.business.model.children.Order;

/**
 * Detail of an order.
 */
public class PayDetailsRsp {

    private Order order;

    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}
