/*
 * Pairs an int position with a boolean flag, both set at construction and changeable through
 * setters; there is no no-argument constructor.
 */
package com.melvirel.app.special.bean;

public class ShowAnswer {
    private int pos;
    private boolean isShowAnser;

    public ShowAnswer(int pos, boolean isShowAnser) {
        this.pos = pos;
        this.isShowAnser = isShowAnser;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isShowAnser() {
        return isShowAnser;
    }

    public void setShowAnser(boolean showAnser) {
        isShowAnser = showAnser;
    }
}
