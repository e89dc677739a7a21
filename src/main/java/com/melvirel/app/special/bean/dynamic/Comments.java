/*
 * Models one page of a post's comments as a list of rows, each with its author, text, like state
 * and counts, plus a short list of replies embedded in the row. Only isLike and likeNum can be
 * written after the page is filled, so a like toggle can be applied to a loaded comment in place.
 * Every other field stays as received.
 */
package com.melvirel.app.special.bean.dynamic;

import java.util.List;

/**
 * One page of a post's comments.
 */
public class Comments {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * isLike: 2 liked, 1 not.
     */
    public static class DataBean {

        /**
         * The comment's own id, which stays as received because it has no setter.
         */
        private int id;
        private int userId;
        private String userName;
        private String userImg;
        private String content;
        private int isLike;
        private int likeNum;
        private int replyNum;
        /**
         * Replies embedded in the comment hold only a sender name and text, while ReplyComments
         * carries fuller reply records with ids, avatars and times.
         */
        private List<TopicCommentReplyListBean> topicCommentReplyList;

        public int getId() {
            return id;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getContent() {
            return content;
        }

        public int getIsLike() {
            return isLike;
        }

        /**
         * Only the like fields are settable, so a change of like can be written into the loaded
         * row without reloading the page.
         */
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

        public List<TopicCommentReplyListBean> getTopicCommentReplyList() {
            return topicCommentReplyList;
        }

        public static class TopicCommentReplyListBean {

            private String fromUserName;
            private String content;

            public String getFromUserName() {
                return fromUserName;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
