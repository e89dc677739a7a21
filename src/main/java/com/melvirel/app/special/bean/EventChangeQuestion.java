/*
 * Mutable value object with a position, an Integer array, three boolean flags and plain accessors.
 * All flags start false, pos starts at 0 and setPos starts null.
 */
package com.melvirel.app.special.bean;

public class EventChangeQuestion {

    private int pos;
    private Integer[] setPos;
    private boolean isDanxuan;
    private boolean duoXuanOKAnswer;

    private boolean isError;

    public boolean isDuoXuanOKAnswer() {
        return duoXuanOKAnswer;
    }

    public void setDuoXuanOKAnswer(boolean duoXuanOKAnswer) {
        this.duoXuanOKAnswer = duoXuanOKAnswer;
    }

    public boolean isDanxuan() {
        return isDanxuan;
    }

    public void setDanxuan(boolean danxuan) {
        isDanxuan = danxuan;
    }

    public Integer[] getSetPos() {
        return setPos;
    }

    public void setSetPos(Integer[] setPos) {
        // Stores the array reference itself, so later writes to the caller's array show through
        // getSetPos.
        this.setPos = setPos;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
    }
}
