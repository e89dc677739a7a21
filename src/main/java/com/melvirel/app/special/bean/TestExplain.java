/*
 * Read-only rules of a mock exam; no method here assigns any field.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;

/**
 * Mock exam rules of a level: testTime in minutes, qualifiedNum the pass mark, points per question type.
 */
public class TestExplain implements Serializable {

    private String courseName;
    private String testMode;
    /**
     * The question count is an int, while the pass mark beside it is text.
     */
    private int testNumber;
    private int testTime;
    private String qualified;
    /**
     * Kept as a String, so comparing it with the double score needs parsing first.
     */
    private String qualifiedNum;
    private String testType;
    /**
     * Points are doubles, so totals can be fractional; for example, 3 right answers at 0.5 each
     * make 1.5.
     */
    private double singlePoint;
    private double multiplePoint;
    private double judgePoint;

    public String getCourseName() {
        return courseName;
    }

    public String getTestMode() {
        return testMode;
    }

    public int getTestNumber() {
        return testNumber;
    }

    public int getTestTime() {
        return testTime;
    }

    public String getQualified() {
        return qualified;
    }

    public String getQualifiedNum() {
        return qualifiedNum;
    }

    public String getTestType() {
        return testType;
    }

    public double getSinglePoint() {
        return singlePoint;
    }

    public double getMultiplePoint() {
        return multiplePoint;
    }

    public double getJudgePoint() {
        return judgePoint;
    }
}
