/*
 * Holds one review as it is displayed: author, avatar, score and time as text, the poster's
 * ipAddress, the body, the chosen tags and the attached images. The same type serves both as an
 * entry in ListComment pages and as the single comment in MainSchoolDetailBean.
 */
package com.melvirel.app.special.bean.mainSchool;

import java.util.List;

public class CommentItem {

    private String name;
    private String userImg;
    private String score;
    private String createTime;
    private String ipAddress;
    private String content;
    private List<String> tags;
    private List<String> imgs;

    public String getName() {
        return name;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getScore() {
        return score;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getContent() {
        return content;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
