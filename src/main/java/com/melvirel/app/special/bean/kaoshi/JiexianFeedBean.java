/*
 * Carries one feed entry. The constructor fixes title, starCount, likeCount and author, and the
 * other fields are filled afterwards through setters. The class does no parsing or checking:
 * counts are kept as strings exactly as passed, and unset fields read back as null, 0 or false.
 */
package com.melvirel.app.special.bean.kaoshi;

public class JiexianFeedBean {
    /**
     * These four values are final, so they can't change after construction; showing updated counts
     * needs a new object.
     */
    private final String title;
    private final String starCount;
    private final String likeCount;
    private final String author;
    private String avatar;
    private String cat;
    private long workId;
    private String cover;
    /**
     * liked and starred start as false and change only through their setters.
     */
    private boolean liked;
    private boolean starred;
    private String source;

    public JiexianFeedBean(String title, String starCount, String likeCount, String author) {
        this.title = title;
        this.starCount = starCount;
        this.likeCount = likeCount;
        this.author = author;
    }

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getCat() {
        return cat;
    }

    public String getCover() {
        return cover;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public String getSource() {
        return source;
    }

    public String getStarCount() {
        return starCount;
    }

    public String getTitle() {
        return title;
    }

    public long getWorkId() {
        return workId;
    }

    public boolean isLiked() {
        return liked;
    }

    public boolean isStarred() {
        return starred;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }
}
