/*
 * Holds one Yati entry. id, title, the image and video urls, skill, time, direction and isDaoxue
 * are read-only. currentIndex and total also have setters and start at 0.
 */
package com.melvirel.app.special.bean;

public class QuestionbankYati {

    private int id;
    private String title;
    private String imgUrl;
    private String videoUrl;
    private String skill;
    private String time;
    private int direction;
    private int isDaoxue;
    /**
     * Nothing here ties currentIndex to total; keeping currentIndex below total is up to the code
     * that sets them.
     */
    private int currentIndex;
    private int total;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getSkill() {
        return skill;
    }

    public String getTime() {
        return time;
    }

    public int getDirection() {
        return direction;
    }

    public int getIsDaoxue() {
        return isDaoxue;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
