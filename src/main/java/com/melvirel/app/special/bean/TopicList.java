package com.melvirel.app.special.bean;

public class TopicList {

    private String title;
    private String difficulty;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public String getType() {
        return type;
    }
}
