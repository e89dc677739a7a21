/*
 * Holds an order id and a prepay id, both as text, and returns them unchanged.
 */
package com.melvirel.app.special.bean.pay;

public class CreateOrderBean {

    private String orderId;
    private String prepayId;

    public String getOrderId() {
        return orderId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
