/*
 * Groups the three parts of one order, an OrderBasicBean, an OrderPaymentBean and a list of
 * OrderDetailBean, behind plain getters and setters. toString chains into each part's own
 * toString, so its output depends on how those types print.
 */
package com.dw.bossreport.app.pojo;

import java.util.List;

public class OrderDataModel {

    private OrderBasicBean order_basic;
    private OrderPaymentBean order_payment;
    /**
     * order_detail is returned as the same list reference that was set, with no copy.
     */
    private List<OrderDetailBean> order_detail;

    public OrderBasicBean getOrder_basic() {
        return order_basic;
    }

    public void setOrder_basic(OrderBasicBean order_basic) {
        this.order_basic = order_basic;
    }

    public OrderPaymentBean getOrder_payment() {
        return order_payment;
    }

    public void setOrder_payment(OrderPaymentBean order_payment) {
        this.order_payment = order_payment;
    }

    public List<OrderDetailBean> getOrder_detail() {
        return order_detail;
    }

    public void setOrder_detail(List<OrderDetailBean> order_detail) {
        this.order_detail = order_detail;
    }

    @Override
    public String toString() {
        return "OrderDataModel{" +
                "order_basic=" + order_basic +
                ", order_payment=" + order_payment +
                ", order_detail=" + order_detail +
                '}';
    }
}
