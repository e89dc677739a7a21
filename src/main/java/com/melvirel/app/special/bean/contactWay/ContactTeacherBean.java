/*
 * Holds one teacher's name and phone number, as one entry of the list that ContactWayBean carries
 * in url.
 */
package com.melvirel.app.special.bean.contactWay;

public class ContactTeacherBean {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
