/*
 * Holds one result. The six-argument constructor sets every field, and the no-argument one leaves
 * id null and the numbers 0.
 */
package com.melvirel.app.special.bean;

/**
 * One mock exam result: date "MM-dd HH:mm", pass state (1 passed, 2 failed, -1 no pass line),
 * seconds used and score.
 */
public class Transcipt {

    private Long id;
    private String doDate;
    /**
     * 0, the value left by the no-argument constructor, is none of the three pass states.
     */
    private int isPass;
    private int level;
    /**
     * Whole seconds, so 125 means 2 minutes 5 seconds.
     */
    private int useTime;
    /**
     * A double, so fractional per-question points add up without rounding.
     */
    private double score;

    public Transcipt(Long id, String doDate, int isPass, int level, int useTime, double score) {
        this.id = id;
        this.doDate = doDate;
        this.isPass = isPass;
        this.level = level;
        this.useTime = useTime;
        this.score = score;
    }

    public Transcipt() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDoDate() {
        return this.doDate;
    }

    public void setDoDate(String doDate) {
        this.doDate = doDate;
    }

    public int getIsPass() {
        return this.isPass;
    }

    public void setIsPass(int isPass) {
        this.isPass = isPass;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getUseTime() {
        return this.useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public double getScore() {
        return this.score;
    }

    public void setScore(double score) {
        this.score = score;
    }

}
