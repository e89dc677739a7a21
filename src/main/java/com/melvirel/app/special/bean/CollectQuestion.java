/*
 * Serializable holder for one favourited question. The twelve-argument constructor fills every
 * stored field in declaration order, and the no-argument constructor leaves them to the setters.
 * The constructor never touches the page state (setPos, selectInfos, isShowAnswer). A new object
 * therefore starts with eight zero slots, no option list and the answer hidden.
 */
package com.melvirel.app.special.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A question the user marked as a favourite, keyed by the question id.
 */
public class CollectQuestion implements Serializable {
    /**
     * Set explicitly, so Java serialization does not derive a version from the class shape.
     * Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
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
     * Not stored: the choice state and options of the page showing this question.
     */
    private Integer[] setPos = {0, 0, 0, 0, 0, 0, 0, 0};
    /**
     * Null until setSelectInfos is called, since no constructor fills it.
     */
    private List<SelectInfo> selectInfos;
    /**
     * Defaults to false, so the answer starts hidden.
     */
    private boolean isShowAnswer;

    public CollectQuestion() {
    }

    /**
     * Page state is left at its field defaults here.
     */
    public CollectQuestion(String id, String title, int type, int level, String fenxi, String answer, String selection, int num, String chapter, String section, String sectionName, String chapterName) {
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
    }

    /**
     * Returns the array itself, not a copy, so a caller writing into it changes this question's
     * state directly.
     */
    public Integer[] getSetPos() {
        return setPos;
    }

    /**
     * Replaces the whole array without checking its length, so a shorter array changes which slot
     * indexes are valid.
     */
    public void setSetPos(Integer[] setPos) {
        this.setPos = setPos;
    }

    /**
     * Returns the list itself, so changes made through it are seen by every holder of this object.
     */
    public List<SelectInfo> getSelectInfos() {
        return selectInfos;
    }

    public void setSelectInfos(List<SelectInfo> selectInfos) {
        this.selectInfos = selectInfos;
    }

    public boolean isShowAnswer() {
        return isShowAnswer;
    }

    /**
     * Named setShowAnswer so that it pairs with isShowAnswer as one boolean property.
     */
    public void setShowAnswer(boolean showAnswer) {
        isShowAnswer = showAnswer;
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

}
