/*
 * Describes one skill video. Most fields are read-only; totalNum, finishNum and currentIndex have
 * setters and start at 0.
 */
package com.melvirel.app.special.bean;

public class SkillVideoUrlMode {

    private int id;
    private String title;
    private String videoUrl;
    private String skillImgUrl;
    private String subSkills;
    private String time;
    private int direction;
    /**
     * An int flag rather than a boolean, so any value other than the ones callers test for passes
     * unchecked.
     */
    private int isCommon;
    /**
     * Kept as text, so any numeric use needs parsing first.
     */
    private String rightRate;
    /**
     * total has no setter while totalNum does; they are separate fields and nothing here keeps
     * them equal.
     */
    private int total;
    private int totalNum;
    /**
     * Nothing here keeps finishNum within totalNum or currentIndex within range; the code that
     * sets them owns that.
     */
    private int finishNum;
    private int currentIndex;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSkillImgUrl() {
        return skillImgUrl;
    }

    public String getSubSkills() {
        return subSkills;
    }

    public String getTime() {
        return time;
    }

    public int getDirection() {
        return direction;
    }

    public int getIsCommon() {
        return isCommon;
    }

    public String getRightRate() {
        return rightRate;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getFinishNum() {
        return finishNum;
    }

    public void setFinishNum(int finishNum) {
        this.finishNum = finishNum;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
