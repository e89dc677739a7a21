/*
 * Carries one order's details as plain fields, each with a getter and a setter that store and
 * return the value as given, with no checks or conversion.
 */
package com.melvirel.app.special.bean.order;

public class OrderBean {
    /**
     * buyTime 购买时间
     * money 价格
     * orderId 订单号
     * payWay 支付方式
     * startTime 开通时间
     * stopTime 结束时间
     * tag 标签
     * title : 订单名称
     */

    private String buyTime;
    /**
     * The amount is kept as text, so nothing here rounds or parses it; any arithmetic must parse
     * it first.
     */
    private String money;
    /**
     * A primitive long, so an order id that was never set reads as 0 rather than null.
     */
    private long orderId;
    /**
     * Payment method as a bare int code; this class gives no meaning to its values.
     */
    private int payWay;
    private String startTime;
    private String stopTime;
    private String tag;
    private String title;

    public String getBuyTime() {
        return buyTime;
    }

    public String getMoney() {
        return money;
    }

    public long getOrderId() {
        return orderId;
    }

    public int getPayWay() {
        return payWay;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    public void setBuyTime(String buyTime) {
        this.buyTime = buyTime;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
