/*
 * Holds four int totals (lazy, question, simple and special), each stored and returned as set.
 */
package com.melvirel.app.special.bean.vip;

public class LimitBean {

    /**
     * These are primitive ints, so a total that was never set reads as 0 rather than null, and
     * nothing rejects a negative value.
     */
    private int lazyTotal;
    private int questionTotal;
    private int simpleTotal;
    private int specialTotal;

    public int getLazyTotal() {
        return lazyTotal;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getSimpleTotal() {
        return simpleTotal;
    }

    public int getSpecialTotal() {
        return specialTotal;
    }

    public void setLazyTotal(int lazyTotal) {
        this.lazyTotal = lazyTotal;
    }

    public void setQuestionTotal(int questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setSimpleTotal(int simpleTotal) {
        this.simpleTotal = simpleTotal;
    }

    public void setSpecialTotal(int specialTotal) {
        this.specialTotal = specialTotal;
    }
}
