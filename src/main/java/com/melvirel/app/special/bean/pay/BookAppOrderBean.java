/*
 * Holds the reply to an order request: an order id, an order string, a pay type code and a prepay
 * id, each stored and returned as set.
 */
package com.melvirel.app.special.bean.pay;

public class BookAppOrderBean {

    /**
     * A boxed Long, so a missing id reads null rather than 0.
     */
    private Long orderId;
    private String orderString;
    private int payType;
    private String prepayId;

    public Long getOrderId() {
        return orderId;
    }

    public String getOrderString() {
        return orderString;
    }

    public int getPayType() {
        return payType;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }
}
