/*
 * Holds a night flag and an integer size with plain getters and setters; the fields start as false
 * and 0.
 */
package com.melvirel.app.special.bean;

public class ChangeMode {

    private boolean isNight;
    private int size;

    public boolean isNight() {
        return isNight;
    }

    public void setNight(boolean night) {
        isNight = night;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
