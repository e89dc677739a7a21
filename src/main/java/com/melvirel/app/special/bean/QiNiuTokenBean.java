/*
 * Read-only holder of one token string; no method here assigns it.
 */
package com.melvirel.app.special.bean;

public class QiNiuTokenBean {

    private String token;

    public String getToken() {
        return token;
    }
}
