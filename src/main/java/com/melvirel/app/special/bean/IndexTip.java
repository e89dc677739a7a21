/*
 * Pairs a tip string with an int named tipPath through two constructors and plain accessors; the
 * empty constructor leaves null and 0.
 */
package com.melvirel.app.special.bean;

public class IndexTip {

    private String tip;
    private int tipPath;

    public IndexTip() {
    }

    public IndexTip(String tip, int tipPath) {
        this.tip = tip;
        this.tipPath = tipPath;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getTipPath() {
        return tipPath;
    }

    public void setTipPath(int tipPath) {
        this.tipPath = tipPath;
    }
}
