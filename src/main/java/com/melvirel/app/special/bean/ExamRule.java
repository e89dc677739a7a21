/*
 * Holds one exam rule as a mutable bean: an id, a level, a priviceId, and the judgeNum,
 * multipleNum and singleNum values. Every field is a boxed type, so any of them can be null while
 * unset, and unboxing that null into a primitive throws NullPointerException. The class has no
 * logic beyond plain getters and setters.
 */
package com.melvirel.app.special.bean;

/**
 * 考试规则
 */
public class ExamRule {

    /**
     * A Long, while the other fields are Integer.
     */
    private Long id;

    private Integer judgeNum;

    private Integer level;

    private Integer multipleNum;

    private Integer priviceId;

    private Integer singleNum;

    public Long getId() {
        return id;
    }

    public Integer getJudgeNum() {
        return judgeNum;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getMultipleNum() {
        return multipleNum;
    }

    public Integer getPriviceId() {
        return priviceId;
    }

    public Integer getSingleNum() {
        return singleNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJudgeNum(Integer judgeNum) {
        this.judgeNum = judgeNum;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setMultipleNum(Integer multipleNum) {
        this.multipleNum = multipleNum;
    }

    public void setPriviceId(Integer priviceId) {
        this.priviceId = priviceId;
    }

    public void setSingleNum(Integer singleNum) {
        this.singleNum = singleNum;
    }
}
