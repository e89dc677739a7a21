/*
 * A named option with an id, a count and a checked flag; cheaked has no setter, so the flag stays
 * as received.
 */
package com.melvirel.app.special.bean.mainSchool;

public class LabMode {

    private int id;
    private String name;
    private int count;
    private boolean cheaked;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public boolean isCheaked() {
        return cheaked;
    }
}
