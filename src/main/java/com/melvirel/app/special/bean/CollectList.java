/*
 * Plain holder of a title and a qusetion string, each with a getter and setter. Neither value is
 * checked, so either may be null.
 */
package com.melvirel.app.special.bean;

public class CollectList {

    private String title;
    private String qusetion;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getQusetion() {
        return qusetion;
    }

    public void setQusetion(String qusetion) {
        this.qusetion = qusetion;
    }
}
