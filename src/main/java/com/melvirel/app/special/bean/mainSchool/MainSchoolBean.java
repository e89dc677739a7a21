/*
 * A school's summary row with its title, address, list image, price text, rank, numeric score,
 * comment count, VIP marker and tags. Its id is a long, the same type as MainSchoolDetailBean's
 * id, so a row can be used to look up that detail record.
 */
package com.melvirel.app.special.bean.mainSchool;

import java.util.List;

public class MainSchoolBean {

    private long id;
    private String title;
    private String address;
    private String listImg;
    private String price;
    private int rank;
    /**
     * score is a float here but a String in MainSchoolDetailBean, so the two cannot be copied
     * across directly.
     */
    private float score;
    private int commentNum;
    private int isVip;
    private List<String> tagList;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getListImg() {
        return listImg;
    }

    public String getPrice() {
        return price;
    }

    public int getRank() {
        return rank;
    }

    public float getScore() {
        return score;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsVip() {
        return isVip;
    }

    public List<String> getTagList() {
        return tagList;
    }
}
