/*
 * Pairs a tag's id with its display name; neither field can be changed once filled.
 */
package com.melvirel.app.special.bean.mainSchool;

/**
 * A comment tag a student can pick when reviewing a school (scool/getCommentTags).
 */
public class TagMode {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
