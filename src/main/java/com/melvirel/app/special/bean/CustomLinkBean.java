/*
 * Read-only title and url; no method here assigns either field.
 */
package com.melvirel.app.special.bean;

public class CustomLinkBean {

    private String title;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }
}
