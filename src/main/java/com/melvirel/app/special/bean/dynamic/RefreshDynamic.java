package com.melvirel.app.special.bean.dynamic;

/**
 * Event: reload the post list, or update one post's comment count or like.
 */
public class RefreshDynamic {

    private boolean refreshDynamic;
    private boolean refreshComments;
    private boolean refreshLike;
    private int position;
    private int commentsNum;
    private int likeNum;
    private boolean likeState;

    public boolean isRefreshDynamic() {
        return refreshDynamic;
    }

    public boolean isRefreshComments() {
        return refreshComments;
    }

    public boolean isRefreshLike() {
        return refreshLike;
    }

    public int getPosition() {
        return position;
    }

    public int getCommentsNum() {
        return commentsNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public RefreshDynamic(boolean refreshDynamic) {
        this.refreshDynamic = refreshDynamic;
    }

    public RefreshDynamic(boolean refreshComments, int position, int commentsNum) {
        this.refreshComments = refreshComments;
        this.position = position;
        this.commentsNum = commentsNum;
    }

    public RefreshDynamic(boolean refreshLike, int position, int likeNum, boolean likeState) {
        this.refreshLike = refreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.likeState = likeState;
    }
}
