/*
 * Holds one product record as a mutable bean with a getter and setter per field and no logic. The
 * prices and limitNum are strings, buyNum and id are longs and courseType is an int, so any
 * arithmetic or formatting on the prices is left to callers.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.List;

public class LilunProductBean {
    private String banner;
    private long buyNum;
    private int courseType;
    private String detailImg;
    private long id;
    /**
     * Kept as a string rather than a number, so it is returned exactly as set, null included.
     */
    private String limitNum;
    /**
     * money and virtualPrice are two separate string prices; nothing here relates or compares
     * them.
     */
    private String money;
    /**
     * The setter stores the given list reference and the getter returns it unchanged, so callers
     * share one list, and it is null until set.
     */
    private List<String> tagList;
    private String title;
    private String userImg;
    private String userName;
    private String virtualPrice;

    public String getBanner() {
        return this.banner;
    }

    public long getBuyNum() {
        return this.buyNum;
    }

    public int getCourseType() {
        return this.courseType;
    }

    public String getDetailImg() {
        return this.detailImg;
    }

    public long getId() {
        return this.id;
    }

    public String getLimitNum() {
        return this.limitNum;
    }

    public String getMoney() {
        return this.money;
    }

    public List<String> getTagList() {
        return this.tagList;
    }

    public String getTitle() {
        return this.title;
    }

    public String getUserImg() {
        return this.userImg;
    }

    public String getUserName() {
        return this.userName;
    }

    public String getVirtualPrice() {
        return this.virtualPrice;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBuyNum(long buyNum) {
        this.buyNum = buyNum;
    }

    public void setCourseType(int courseType) {
        this.courseType = courseType;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLimitNum(String limitNum) {
        this.limitNum = limitNum;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVirtualPrice(String virtualPrice) {
        this.virtualPrice = virtualPrice;
    }
}
