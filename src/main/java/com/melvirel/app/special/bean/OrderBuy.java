/*
 * Read-only userName, userImg, courseName and howLong strings; no method here assigns them.
 */
package com.melvirel.app.special.bean;

public class OrderBuy {

    private String userName;
    private String userImg;
    private String courseName;
    private String howLong;

    public String getUserName() {
        return userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getHowLong() {
        return howLong;
    }
}
