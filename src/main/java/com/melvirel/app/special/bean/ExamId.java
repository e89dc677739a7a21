/*
 * Pairs a String question id with an int level. The two-argument constructor sets both, and the
 * no-argument one leaves id null and level 0 for the setters.
 */
package com.melvirel.app.special.bean;

/**
 * A question id the user has answered, kept per level.
 */
public class ExamId {

    private String id;
    private int level;

    public ExamId(String id, int level) {
        this.id = id;
        this.level = level;
    }

    public ExamId() {
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
