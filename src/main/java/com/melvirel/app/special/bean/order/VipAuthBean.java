/*
 * Carries a user's membership rights: an int auth value, a level, four on/off flags each paired
 * with a stop time, and a list of VipItem records. Setters store values as given. hasTheory is the
 * only method that combines fields, and it counts either the theory flag or the lowest bit of auth
 * as enough.
 */
package com.melvirel.app.special.bean.order;

import java.util.List;

public class VipAuthBean {

    private int auth;
    /**
     * Stop times are typed Object, so callers must check the runtime type before using one as a
     * date or text; a stop time that was never set reads null.
     */
    private Object bookStopTime;
    private boolean book;
    private boolean connect;
    private Object connectStopTime;
    private int level;
    private boolean practice;
    private Object practiceStopTime;
    private boolean theory;
    private Object theoryStopTime;
    /**
     * Null until setList is called; getList returns the stored list itself, so changes made
     * through it show up here.
     */
    private List<VipItem> list;

    public int getAuth() {
        return auth;
    }

    public Object getBookStopTime() {
        return bookStopTime;
    }

    public Object getConnectStopTime() {
        return connectStopTime;
    }

    public int getLevel() {
        return level;
    }

    public List<VipItem> getList() {
        return list;
    }

    public Object getPracticeStopTime() {
        return practiceStopTime;
    }

    public Object getTheoryStopTime() {
        return theoryStopTime;
    }

    public boolean hasTheory() {
        // Grants theory access when either source says so. For example, theory false with auth 3
        // (binary 11) gives true through bit 0, while theory false with auth 2 (binary 10) gives
        // false. isTheory, by contrast, returns the flag alone.
        return theory || (auth & 0x01) != 0;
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

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public void setBook(boolean book) {
        this.book = book;
    }

    public void setBookStopTime(Object bookStopTime) {
        this.bookStopTime = bookStopTime;
    }

    public void setConnect(boolean connect) {
        this.connect = connect;
    }

    public void setConnectStopTime(Object connectStopTime) {
        this.connectStopTime = connectStopTime;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setList(List<VipItem> list) {
        this.list = list;
    }

    public void setPractice(boolean practice) {
        this.practice = practice;
    }

    public void setPracticeStopTime(Object practiceStopTime) {
        this.practiceStopTime = practiceStopTime;
    }

    public void setTheory(boolean theory) {
        this.theory = theory;
    }

    public void setTheoryStopTime(Object theoryStopTime) {
        this.theoryStopTime = theoryStopTime;
    }

    /**
     * One entry of the list, with its own auth value, an order id held as text, a stop time typed
     * Object and an int type code.
     */
    public static class VipItem {

        private int auth;
        private String orderId;
        private Object stopTime;
        private int type;

        public int getAuth() {
            return auth;
        }

        public String getOrderId() {
            return orderId;
        }

        public Object getStopTime() {
            return stopTime;
        }

        public int getType() {
            return type;
        }

        public void setAuth(int auth) {
            this.auth = auth;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setStopTime(Object stopTime) {
            this.stopTime = stopTime;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
