/*
 * Carries one membership record as plain fields: auth and level codes, four on/off flags, an order
 * id, a stop time, a type code and the v2 flag. Each setter stores its value as given and each
 * getter returns it, and no method combines fields.
 */
package com.melvirel.app.special.bean.pay;

public class VipBean {

    /**
     * Unlike VipAuthBean, no method here reads bits of auth, so isTheory reports the theory flag
     * only.
     */
    private int auth;
    private boolean book;
    private boolean connect;
    private int level;
    private String orderId;
    private boolean practice;
    /**
     * The stop time is plain text here and stays null until it is set.
     */
    private String stopTime;
    private boolean theory;
    private int type;
    private boolean v2;

    public int getAuth() {
        return auth;
    }

    public int getLevel() {
        return level;
    }

    public String getOrderId() {
        return orderId;
    }


    public String getStopTime() {
        return stopTime;
    }

    public int getType() {
        return type;
    }

    public boolean isBook() {
        return book;
    }

    public boolean isConnect() {
        return connect;
    }

    public boolean isPractice() {
        return practice;
    }

    public boolean isTheory() {
        return theory;
    }

    public boolean isV2() {
        return v2;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPractice(boolean practice) {
        this.practice = practice;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setTheory(boolean theory) {
        this.theory = theory;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setV2(boolean v2) {
        this.v2 = v2;
    }
}
