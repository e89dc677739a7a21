/*
 * Holds a settings record as a plain mutable bean: a dbName, two url strings named kuaisuUrl and
 * mansuUrl, and four int fields named isOpenAd, isOpenBaoguo, isOpenFree and isOpenVideo. Getters
 * and setters only pass values through. The isOpen fields are ints, not booleans, and nothing here
 * maps their values to on or off. They read 0 until set, and the strings read null.
 */
package com.melvirel.app.special.bean;

public class LimitSetting {

    private String dbName;
    private int isOpenAd;
    private int isOpenBaoguo;
    private int isOpenFree;
    private int isOpenVideo;
    private String kuaisuUrl;
    private String mansuUrl;

    public String getDbName() {
        return dbName;
    }

    public int getIsOpenAd() {
        return isOpenAd;
    }

    public int getIsOpenBaoguo() {
        return isOpenBaoguo;
    }

    public int getIsOpenFree() {
        return isOpenFree;
    }

    public int getIsOpenVideo() {
        return isOpenVideo;
    }

    public String getKuaisuUrl() {
        return kuaisuUrl;
    }

    public String getMansuUrl() {
        return mansuUrl;
    }

    public void setDbName(String dbName) {
        this.dbName = dbName;
    }

    public void setIsOpenAd(int isOpenAd) {
        this.isOpenAd = isOpenAd;
    }

    public void setIsOpenBaoguo(int isOpenBaoguo) {
        this.isOpenBaoguo = isOpenBaoguo;
    }

    public void setIsOpenFree(int isOpenFree) {
        this.isOpenFree = isOpenFree;
    }

    public void setIsOpenVideo(int isOpenVideo) {
        this.isOpenVideo = isOpenVideo;
    }

    public void setKuaisuUrl(String kuaisuUrl) {
        this.kuaisuUrl = kuaisuUrl;
    }

    public void setMansuUrl(String mansuUrl) {
        this.mansuUrl = mansuUrl;
    }
}
