/*
 * Pairs a nullable Long id with a date string. The date is never parsed, so the yyyy-MM-dd form
 * holds only if whoever sets it keeps it.
 */
package com.melvirel.app.special.bean;

/**
 * A day (yyyy-MM-dd) on which the app was used.
 */
public class StudyDay {

    private Long id;
    private String date;

    public StudyDay(Long id, String date) {
        this.id = id;
        this.date = date;
    }

    public StudyDay() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDate() {
        return this.date;
    }

    public void setDate(String date) {
        this.date = date;
    }

}
