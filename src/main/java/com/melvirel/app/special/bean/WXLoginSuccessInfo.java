/*
 * Read-only holder of a single boolean scuccess, false unless assigned.
 */
package com.melvirel.app.special.bean;

public class WXLoginSuccessInfo {

    private boolean scuccess;

    public boolean isScuccess() {
        return scuccess;
    }
}
