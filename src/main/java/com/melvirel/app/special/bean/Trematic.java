/*
 * Holds the strings title, difficul, nowDate and pageNum. All but nowDate have setters.
 */
package com.melvirel.app.special.bean;

public class Trematic {

    private String title;
    private String difficul;
    /**
     * No method here assigns nowDate.
     */
    private String nowDate;
    /**
     * pageNum is text, so any paging arithmetic needs it parsed first.
     */
    private String pageNum;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDifficul() {
        return difficul;
    }

    public void setDifficul(String difficul) {
        this.difficul = difficul;
    }

    public String getNowDate() {
        return nowDate;
    }

    public String getPageNum() {
        return pageNum;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }
}
