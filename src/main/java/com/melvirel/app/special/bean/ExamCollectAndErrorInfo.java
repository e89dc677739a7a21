/*
 * Read-only holder whose id is an int, while the local question beans key questions by a String
 * id.
 */
package com.melvirel.app.special.bean;

/**
 * A server-side wrong or collected question: the question id and when it was recorded.
 */
public class ExamCollectAndErrorInfo {

    private int id;
    private String createTime;

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }
}
