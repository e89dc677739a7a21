/*
 * Immutable pair of a success flag and a title, both set only in the constructor.
 */
package com.melvirel.app.special.bean;

public class SelectionType {

    private boolean success;
    private String title;

    public SelectionType(boolean success, String title) {
        this.success = success;
        this.title = title;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getTitle() {
        return title;
    }
}
