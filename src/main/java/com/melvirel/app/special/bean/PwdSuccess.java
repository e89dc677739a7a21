/*
 * Wraps a single boolean that is set at construction and can be changed later through setScuucess.
 */
package com.melvirel.app.special.bean;

public class PwdSuccess {

    private boolean isScuucess;

    public PwdSuccess(boolean isScuucess) {
        this.isScuucess = isScuucess;
    }

    public boolean isScuucess() {
        return isScuucess;
    }

    public void setScuucess(boolean scuucess) {
        isScuucess = scuucess;
    }
}
