/*
 * Immutable pair of a tag string and an int tagImg, both fixed in the constructor.
 */
package com.melvirel.app.special.bean;

public class SettingTag {

    private String tag;
    private int tagImg;

    public SettingTag(String tag, int tagImg) {
        this.tag = tag;
        this.tagImg = tagImg;
    }

    public String getTag() {
        return tag;
    }

    public int getTagImg() {
        return tagImg;
    }
}
