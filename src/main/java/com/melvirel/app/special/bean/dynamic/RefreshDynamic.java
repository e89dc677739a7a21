/*
 * Carries one of three updates for post lists, and each constructor sets exactly one of the three
 * flags while the unused fields stay at false or 0. A list that receives the event calls isRowIn
 * before patching, so a row is changed only when its index and post id both match. topicId has no
 * getter and is read only inside isRowIn.
 */
package com.melvirel.app.special.bean.dynamic;

import java.util.List;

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
    private int topicId;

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

    /**
     * Position and topicId stay 0 here, so only refreshDynamic is meaningful for an event built
     * this way.
     */
    public RefreshDynamic(boolean refreshDynamic) {
        this.refreshDynamic = refreshDynamic;
    }

    public RefreshDynamic(boolean refreshComments, int position, int commentsNum, int topicId) {
        this.refreshComments = refreshComments;
        this.position = position;
        this.commentsNum = commentsNum;
        this.topicId = topicId;
    }

    public RefreshDynamic(boolean refreshLike, int position, int likeNum, boolean likeState, int topicId) {
        this.refreshLike = refreshLike;
        this.position = position;
        this.likeNum = likeNum;
        this.likeState = likeState;
        this.topicId = topicId;
    }

    /**
     * Whether the row at position in this list is the post the event is about. The position comes
     * from whichever list opened the post, so another list holding other rows leaves them alone.
     */
    public boolean isRowIn(List<Dynamic.DataBean> list) {
        // The bounds are checked before get so that a short list returns false instead of
        // throwing. For example, with position 2 and topicId 57, a five-row list whose row 2 has
        // id 57 gives true. A two-row list gives false, and a row 2 with id 60 also gives false.
        return position >= 0 && position < list.size() && list.get(position).getId() == topicId;
    }
}
