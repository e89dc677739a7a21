/*
 * Read-only url and content strings; no method here assigns them.
 */
package com.melvirel.app.special.bean;

public class VideoUrlMode {

    private String url;
    private String content;

    public String getUrl() {
        return url;
    }

    public String getContent() {
        return content;
    }
}
