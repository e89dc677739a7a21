/*
 * Carries one update about a comment row from one screen to another. Every field is set once in
 * the constructor and is only read afterwards. A receiver checks the two booleans to choose
 * between applying likeNum and likeState to the row at position, or reloading the list.
 */
package com.melvirel.app.special.bean.dynamic;

/**
 * Event: a comment's like changed or the comment list must reload.
 */
public class RefreshComments {

    /**
     * flag is stored and exposed as given; nothing in this class reads it.
     */
    private int flag;
    private int position;
    private int likeNum;
    private boolean likeState;
    /**
     * The constructor accepts refreshLike and refreshComments as true together, so a receiver has
     * to handle the case where both are set.
     */
    private boolean refreshLike;
    private boolean refreshComments;

    /**
     * A reply was added to the comment (reload the list), or its like changed (refreshLike, with
     * the new likeNum and likeState). position is the comment's row in the post's list.
     */
    public RefreshComments(int flag, int position, int likeNum, boolean likeState, boolean refreshLike, boolean refreshComments) {
        this.flag = flag;
        this.position = position;
        this.likeNum = likeNum;
        this.likeState = likeState;
        this.refreshLike = refreshLike;
        this.refreshComments = refreshComments;
    }

    public int getFlag() {
        return flag;
    }

    public int getPosition() {
        return position;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public boolean isLikeState() {
        return likeState;
    }

    public boolean isRefreshLike() {
        return refreshLike;
    }

    public boolean isRefreshComments() {
        return refreshComments;
    }
}
