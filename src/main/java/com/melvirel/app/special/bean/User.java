package com.melvirel.app.special.bean;

public class User {

    private String phone;
    private String name;
    private String userImg;

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return name;
    }

    public String getUserImg() {
        return userImg;
    }
}
