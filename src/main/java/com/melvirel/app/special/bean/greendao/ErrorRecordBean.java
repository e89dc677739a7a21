/*
 * Holds one wrongly answered question that is waiting to be uploaded. The fields can be set all at
 * once through the full constructor, or one by one through setters after the no-argument
 * constructor, which leaves id and createTime null and the ints at 0.
 */
package com.melvirel.app.special.bean.greendao;

/**
 * 错题记录实体类：做错的试题id，等待上传
 */
public class ErrorRecordBean {
    /**
     * id is a boxed Long, so unlike proviceId and level it can be null when the entry is built
     * empty.
     */
    private Long id;        //试题id
    private String createTime;  //做错时间
    private int proviceId;  //省id
    private int level;      //题目等级

    /**
     * Arguments follow the field order, so a caller that swaps proviceId and level still compiles,
     * because both are int.
     */
    public ErrorRecordBean(Long id, String createTime, int proviceId, int level) {
        this.id = id;
        this.createTime = createTime;
        this.proviceId = proviceId;
        this.level = level;
    }

    public ErrorRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getProviceId() {
        return this.proviceId;
    }

    public void setProviceId(int proviceId) {
        this.proviceId = proviceId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
