/*
 * vipEndTime is text; the VIP decision rests only on the two ints.
 */
package com.melvirel.app.special.bean;

/**
 * VIP state of the view/ screens: isVip 1 is VIP unless pastDue is 1.
 */
public class VipBean {

    private int isVip;
    private int pastDue;
    /**
     * Shown as given, with no date parsing here.
     */
    private String vipEndTime;

    public int getIsVip() {
        return isVip;
    }

    public int getPastDue() {
        return pastDue;
    }

    public String getVipEndTime() {
        return vipEndTime;
    }
}
