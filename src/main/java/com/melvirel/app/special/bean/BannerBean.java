/*
 * Carries one banner entry as a plain mutable bean with no logic: an image, a target url, tag and
 * level strings, and int fields for apply type, full-screen flag, location type, native type and
 * version. Each getter returns its field unchanged and each setter overwrites it. The int fields
 * read 0 until they are set, and the strings read null.
 */
package com.melvirel.app.special.bean;

public class BannerBean {

    private int applyType;
    private String img;
    /**
     * An int, not a boolean; nothing here interprets its values, so callers decide what each
     * number means.
     */
    private int isFullScreen;
    private String level;
    private int locationType;
    private int nativeType;
    private String tag;
    private String url;
    private int version;



    public int getApplyType() {
        return applyType;
    }

    public String getImg() {
        return img;
    }

    public int getIsFullScreen() {
        return isFullScreen;
    }

    public String getLevel() {
        return level;
    }

    public int getLocationType() {
        return locationType;
    }

    public int getNativeType() {
        return nativeType;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public int getVersion() {
        return version;
    }

    public void setApplyType(int applyType) {
        this.applyType = applyType;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIsFullScreen(int isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public void setNativeType(int nativeType) {
        this.nativeType = nativeType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVersion(int version) {
        this.version = version;
    }
}
