/*
 * Models one page of community posts, each row holding its author, time, text, images, an optional
 * link preview and its counters. Rows implement Serializable, so a whole row can be handed to
 * another screen and rebuilt there. This needs every field to be serializable as well, which holds
 * for ints, Strings and the List<String> of images when that list is a serializable
 * implementation. RefreshDynamic identifies a row by comparing its own topicId with this id.
 */
package com.melvirel.app.special.bean.dynamic;

import java.io.Serializable;
import java.util.List;

/**
 * One page of community posts.
 */
public class Dynamic {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * stateType: 1 text/images, 2 video, 3 link. isLike: 2 liked, 1 not.
     */
    public static class DataBean implements Serializable {

        /**
         * The value that RefreshDynamic.isRowIn compares with its topicId to confirm that the row
         * at a position is the expected post.
         */
        private int id;
        private String userName;
        private String userImg;
        private String createTime;
        private int type;
        private int stateType;
        private String content;
        private List<String> img;
        private String url;
        private String urlImg;
        private String urlTitle;
        private int direction;
        /**
         * Like state and the three counters are the only writable fields, so a loaded row can be
         * patched with the like, likeNum and commentsNum values that RefreshDynamic carries.
         */
        private int isLike;
        private int likeNum;
        private int replyNum;
        private int exposureNum;

        public int getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getType() {
            return type;
        }

        public int getStateType() {
            return stateType;
        }

        public String getContent() {
            return content;
        }

        public List<String> getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public String getUrlTitle() {
            return urlTitle;
        }

        public int getDirection() {
            return direction;
        }

        public int getIsLike() {
            return isLike;
        }

        public void setIsLike(int isLike) {
            this.isLike = isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getReplyNum() {
            return replyNum;
        }

        /**
         * Takes the new comment count so the row shows it without a reload.
         */
        public void setReplyNum(int replyNum) {
            this.replyNum = replyNum;
        }

        public int getExposureNum() {
            return exposureNum;
        }

        public void setExposureNum(int exposureNum) {
            this.exposureNum = exposureNum;
        }
    }
}
