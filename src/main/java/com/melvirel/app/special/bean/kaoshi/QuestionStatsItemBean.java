/*
 * Holds one question result record, which QuestionStatsUploadBean collects in its stats list.
 * isCorrect is an int rather than a boolean, and id and createTime are strings, so no parsing or
 * validation happens here.
 */
package com.melvirel.app.special.bean.kaoshi;

public class QuestionStatsItemBean {
    /**
     * Any int is accepted; the class does not restrict it to particular values.
     */
    private int isCorrect;
    private int level;
    private int proviceId;
    private String id;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getId() {
        return id;
    }

    public int getIsCorrect() {
        return isCorrect;
    }

    public int getLevel() {
        return level;
    }

    public int getProviceId() {
        return proviceId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCorrect(int isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }
}
