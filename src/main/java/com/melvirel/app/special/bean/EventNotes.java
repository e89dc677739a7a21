/*
 * Pairs an int pos with a notes string. Both are mutable; pos is 0 and notes null until set.
 */
package com.melvirel.app.special.bean;

public class EventNotes {

    private int pos;
    private String notes;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
