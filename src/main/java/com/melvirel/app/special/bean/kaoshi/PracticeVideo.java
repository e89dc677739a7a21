/*
 * One practice video entry with its id, name, cover image address, video address and a num value,
 * all read-only once filled.
 */
package com.melvirel.app.special.bean.kaoshi;

public class PracticeVideo {

    private int id;
    private String name;
    private String imgUrl;
    private String videoUrl;
    private int num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getNum() {
        return num;
    }
}
