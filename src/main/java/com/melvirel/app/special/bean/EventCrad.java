/*
 * Immutable holder of one int pos, set only through the constructor.
 */
package com.melvirel.app.special.bean;

public class EventCrad {

    private int pos;

    public EventCrad(int pos) {
        this.pos = pos;
    }

    public int getPos() {
        return pos;
    }
}
