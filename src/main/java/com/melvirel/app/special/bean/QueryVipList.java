/*
 * Mostly read-only fields of one VIP plan: an id, a name, prices, and a validity count with its
 * unit.
 */
package com.melvirel.app.special.bean;

public class QueryVipList {

    private int id;
    private String name;
    /**
     * Prices are kept as strings, so any arithmetic on them needs parsing first.
     */
    private String price;
    private String oldPrice;
    private int validityNum;
    private String validityUnit;
    /**
     * Defaults to false and is the only field with a setter.
     */
    private boolean click;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }

    public int getValidityNum() {
        return validityNum;
    }

    public String getValidityUnit() {
        return validityUnit;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }
}
