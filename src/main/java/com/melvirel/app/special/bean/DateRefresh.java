/*
 * Holds one int day, readable and settable, defaulting to 0.
 */
package com.melvirel.app.special.bean;

public class DateRefresh {

    private int day;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
