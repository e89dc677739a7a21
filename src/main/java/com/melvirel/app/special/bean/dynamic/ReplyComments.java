/*
 * Models one page of replies to a single comment, each as a full record with its own id, the
 * sender's avatar and a creation time. These records hold more than the name-and-text replies
 * embedded in Comments.
 */
package com.melvirel.app.special.bean.dynamic;

import java.util.List;

/**
 * One page of the replies to a comment (topic/topic/comment/reply).
 */
public class ReplyComments {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The reply's id, which has no setter, so entries are read-only once filled.
         */
        private int id;
        private String fromUserName;
        private String fromUserImg;
        private String content;
        private String createTime;

        public int getId() {
            return id;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public String getFromUserImg() {
            return fromUserImg;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
