/*
 * Pairs a tag string with an int tagImg. The tag can be changed later, but tagImg only at
 * construction.
 */
package com.melvirel.app.special.bean;

public class MineTag {

    private String tag;
    private int tagImg;

    public MineTag(String tag, int tagImg) {
        this.tag = tag;
        this.tagImg = tagImg;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getTagImg() {
        return tagImg;
    }
}
