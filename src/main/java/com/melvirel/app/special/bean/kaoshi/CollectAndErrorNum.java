/*
 * Holds two int counters, wrongNum and collectNum, with plain getters and setters; both stay 0
 * until set.
 */
package com.melvirel.app.special.bean.kaoshi;

public class CollectAndErrorNum {
    private int wrongNum;
    private int collectNum;

    public int getCollectNum() {
        return collectNum;
    }

    public int getWrongNum() {
        return wrongNum;
    }

    public void setCollectNum(int collectNum) {
        this.collectNum = collectNum;
    }

    public void setWrongNum(int wrongNum) {
        this.wrongNum = wrongNum;
    }
}
