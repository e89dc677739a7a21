/*
 * Describes one question section as a mutable bean: a long id, an iosId string, level and
 * provinceId ints, and a sectionName with a sectionNumber. Accessors read and write the fields
 * without any checks. Primitive fields default to 0 and strings to null when they are never set.
 */
package com.melvirel.app.special.bean;

public class QuestionPointBean {
    private long id;
    /**
     * A String kept apart from the numeric id; no code here links the two.
     */
    private String iosId;
    private int level;
    private int provinceId;
    private String sectionName;
    private int sectionNumber;

    public long getId() {
        return id;
    }

    public String getIosId() {
        return iosId;
    }

    public int getLevel() {
        return level;
    }

    public int getProvinceId() {
        return provinceId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public int getSectionNumber() {
        return sectionNumber;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setIosId(String iosId) {
        this.iosId = iosId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setProvinceId(int provinceId) {
        this.provinceId = provinceId;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionNumber(int sectionNumber) {
        this.sectionNumber = sectionNumber;
    }
}
