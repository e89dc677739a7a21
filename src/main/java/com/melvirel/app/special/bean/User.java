/*
 * Read-only phone, name, userImg and token strings; no method here assigns them, so each stays
 * null until filled by other means.
 */
package com.melvirel.app.special.bean;

public class User {

    private String phone;
    private String name;
    private String userImg;
    private String token;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getToken() {
        return token;
    }
}
