/*
 * Carries an int mode, which can be read and written, and a String id, which can only be set.
 */
package com.melvirel.app.special.bean;

public class ChangeStudyMode {

    private int mode;
    private String id;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setId(String id) {
        this.id = id;
    }
}
