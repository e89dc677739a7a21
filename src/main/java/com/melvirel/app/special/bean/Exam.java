/*
 * Serializable question record holding text fields, int type, level and number fields, an
 * eight-slot Integer array, a list of SelectInfo entries and two more ints, isCollect and mode,
 * with a getter and setter for each. It has no behavior beyond storing what it is given.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an Exam also serializes its selectInfos list, whose SelectInfo elements implement
 * Serializable.
 */
public class Exam implements Serializable {


    private String id;
    private String title;
    private int type;
    private int level;
    private String fenxi;

    private String answer;
    private String selection;
    private int num;
    private String chapter;
    private String section;
    private String sectionName;
    private String chapterName;

    /**
     * An instance built with the no-argument constructor starts with eight zeros here. The full
     * constructor replaces this array with whatever array is passed, null included.
     */
    private Integer[] setPos = {0, 0, 0, 0, 0, 0, 0, 0};
    private List<SelectInfo> selectInfos;
    private int isCollect;
    /**
     * Not among the constructor parameters, so it stays 0 unless setMode is called.
     */
    private int mode;

    /**
     * Leaves every field at its default: the strings and the list are null, the ints are 0, and
     * setPos holds eight zeros.
     */
    public Exam() {
    }

    /**
     * Assigns each argument directly with no copying or checks, so the array and the list stay
     * shared with the caller.
     */
    public Exam(String id, String title, int type, int level, String fenxi, String answer, String selection, int num, String chapter, String section, String sectionName, String chapterName, Integer[] setPos, List<SelectInfo> selectInfos, int isCollect) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.level = level;
        this.fenxi = fenxi;
        this.answer = answer;
        this.selection = selection;
        this.num = num;
        this.chapter = chapter;
        this.section = section;
        this.sectionName = sectionName;
        this.chapterName = chapterName;
        this.setPos = setPos;
        this.selectInfos = selectInfos;
        this.isCollect = isCollect;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFenxi() {
        return fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    /**
     * Returns the stored array itself, so writing an element changes this Exam. The default array
     * has indices 0 to 7.
     */
    public Integer[] getSetPos() {
        return setPos;
    }

    public void setSetPos(Integer[] setPos) {
        this.setPos = setPos;
    }

    public List<SelectInfo> getSelectInfos() {
        return selectInfos;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show here.
     */
    public void setSelectInfos(List<SelectInfo> selectInfos) {
        this.selectInfos = selectInfos;
    }

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
