/*
 * A plain mutable bean of five int fields (level, proviceId, questionBank, questionVideo and
 * operationVideo), each with one getter and one setter and no other logic. Because the fields are
 * primitives, each reads 0 until its setter runs, so an unset value cannot be told apart from a
 * real zero.
 */
package com.melvirel.app.special.bean;

public class GetProviceIdBean {

    private int level;
    private int operationVideo;
    private int proviceId;
    private int questionBank;
    private int questionVideo;

    public int getLevel() {
        return level;
    }

    public int getOperationVideo() {
        return operationVideo;
    }

    public int getProviceId() {
        return proviceId;
    }

    public int getQuestionBank() {
        return questionBank;
    }

    public int getQuestionVideo() {
        return questionVideo;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setOperationVideo(int operationVideo) {
        this.operationVideo = operationVideo;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public void setQuestionBank(int questionBank) {
        this.questionBank = questionBank;
    }

    public void setQuestionVideo(int questionVideo) {
        this.questionVideo = questionVideo;
    }
}
