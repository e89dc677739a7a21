package com.melvirel.app.special.bean;

public class EventCrad {

    private int pos;

    public int getPos() {
        return pos;
    }
}
