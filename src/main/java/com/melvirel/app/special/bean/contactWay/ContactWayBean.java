/*
 * Describes one way to reach the service, as a type code and a single text value; how url must be
 * read depends on contactType, so callers check the type first.
 */
package com.melvirel.app.special.bean.contactWay;

/**
 * contactType 1 mini program, 2 teachers (url holds their JSON list), 3 QQ.
 */
public class ContactWayBean {

    private int contactType;
    private String url;

    public int getContactType() {
        return contactType;
    }

    public String getUrl() {
        return url;
    }
}
