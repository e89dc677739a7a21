/*
 * Serializable question record that adds a nullable Long errorId and an errorDate string to the
 * question text, type, level, number, chapter and section fields. It also keeps an eight-slot
 * Integer array, a SelectInfo list, an int isCollect and a boolean isShowAnswer, which only their
 * setters fill.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;
import java.util.List;

public class QusetionError implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after recompiling,
     * as long as field changes stay compatible.
     */
    private static final long serialVersionUID = 4359709211352400087L;
    /**
     * Boxed so it can be null, separate from the String id.
     */
    private Long errorId;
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
     * Stored as a String in whatever format the caller supplies; no parsing happens here.
     */
    private String errorDate;


    /**
     * Holds eight zeros by default whichever constructor runs, since neither constructor assigns
     * it.
     */
    private Integer[] setPos = {0, 0, 0, 0, 0, 0, 0, 0};
    private List<SelectInfo> selectInfos;
    private int isCollect;
    /**
     * Starts false and is not part of either constructor.
     */
    private boolean isShowAnswer;

    public QusetionError() {
    }

    /**
     * Sets only the fourteen fields it takes. setPos, selectInfos, isCollect and isShowAnswer keep
     * their defaults of eight zeros, null, 0 and false.
     */
    public QusetionError(Long errorId, String id, String title, int type, int level, String fenxi, String answer, String selection, int num, String chapter, String section, String sectionName, String chapterName, String errorDate) {
        this.errorId = errorId;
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
        this.errorDate = errorDate;
    }

    /**
     * Returns the live array, so element writes change this record directly.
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
     * Keeps the given list reference. Serializing this object needs every element to be
     * serializable, which SelectInfo is.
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

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
    }

    public Long getErrorId() {
        return this.errorId;
    }

    public void setErrorId(Long errorId) {
        this.errorId = errorId;
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getFenxi() {
        return this.fenxi;
    }

    public void setFenxi(String fenxi) {
        this.fenxi = fenxi;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getSelection() {
        return this.selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getChapter() {
        return this.chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    public String getSection() {
        return this.section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getSectionName() {
        return this.sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getChapterName() {
        return this.chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public String getErrorDate() {
        return this.errorDate;
    }

    public void setErrorDate(String errorDate) {
        this.errorDate = errorDate;
    }

}
