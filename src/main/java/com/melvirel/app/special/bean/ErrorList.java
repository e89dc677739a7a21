/*
 * Holds a question string, a time string and an int number. All three are settable; number is 0
 * and the strings are null until set. No format is checked for time.
 */
package com.melvirel.app.special.bean;

public class ErrorList {

    private String question;
    private String time;
    private int number;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }
}
