/*
 * Holds three ints, isLimit, okNum and isShare, with plain getters and setters. Each is 0 until
 * set, and no range is enforced.
 */
package com.melvirel.app.special.bean;

public class Setting {

    private int isLimit;
    private int okNum;
    private int isShare;

    public int getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(int isLimit) {
        this.isLimit = isLimit;
    }

    public int getOkNum() {
        return okNum;
    }

    public void setOkNum(int okNum) {
        this.okNum = okNum;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }
}
