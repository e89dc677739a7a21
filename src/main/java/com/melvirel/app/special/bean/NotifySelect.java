/*
 * Pairs an int pos with an Integer array. The getter returns the array itself, so edits through it
 * change this object.
 */
package com.melvirel.app.special.bean;

public class NotifySelect {

    private int pos;
    private Integer[] integers;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public Integer[] getIntegers() {
        return integers;
    }

    public void setIntegers(Integer[] integers) {
        this.integers = integers;
    }
}
