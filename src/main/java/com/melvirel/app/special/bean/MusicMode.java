/*
 * Immutable: the url is set once in the constructor and only read afterwards.
 */
package com.melvirel.app.special.bean;

/**
 * Event: play the audio at url.
 */
public class MusicMode {

    private String url;

    public MusicMode(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
