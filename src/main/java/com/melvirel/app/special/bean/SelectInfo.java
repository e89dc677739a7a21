/*
 * Serializable entry holding a selection string and two ints, imgStatus and mode, so it can be
 * stored in the serialized SelectInfo lists of Exam and QusetionError.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;

public class SelectInfo implements Serializable {
    private String selection;
    private int imgStatus;
    private int mode;

    public SelectInfo() {
    }

    /**
     * Arguments map one to one onto the fields; the empty constructor leaves null, 0 and 0.
     */
    public SelectInfo(String selection, int imgStatus, int mode) {
        this.selection = selection;
        this.imgStatus = imgStatus;
        this.mode = mode;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getImgStatus() {
        return imgStatus;
    }

    public void setImgStatus(int imgStatus) {
        this.imgStatus = imgStatus;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
