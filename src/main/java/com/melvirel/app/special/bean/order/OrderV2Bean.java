/*
 * Describes one order as it is displayed: its id, title and tag, the type and payment codes with
 * their ready-made payWayText, the purchase time, a start and stop time, the amount, and delivery
 * details. Amounts and times are kept as text, so they are shown as received rather than computed.
 */
package com.melvirel.app.special.bean.order;

/**
 * orderType 2 is a course/book order; payWay 2 Alipay, 3 other, 4 WeChat.
 */
public class OrderV2Bean {

    private String orderId;
    private String title;
    private String tag;
    private int orderType;
    /**
     * delivered is a boxed Boolean, so it can be null as well as true or false, and unboxing a
     * null value in a condition throws NullPointerException.
     */
    private Boolean delivered;
    private String payWayText;
    private int payWay;
    private String buyTime;
    private String startTime;
    private String stopTime;
    /**
     * The amount is a String, so it is displayed as given and needs parsing before any
     * calculation.
     */
    private String money;
    /**
     * The express number and company carry delivery details; only the shown getters read them.
     */
    private String expressNo;
    private String expressCompany;

    public String getOrderId() {
        return orderId;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public int getOrderType() {
        return orderType;
    }

    public Boolean getDelivered() {
        return delivered;
    }

    public String getPayWayText() {
        return payWayText;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getBuyTime() {
        return buyTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getMoney() {
        return money;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressCompany() {
        return expressCompany;
    }
}
