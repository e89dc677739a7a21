/*
 * Holds one page of course reviews, each with the reviewer's name and picture, a rating, a time
 * and the review text. All values are read-only once filled.
 */
package com.melvirel.app.special.bean.subjectDetail;

import java.util.List;

/**
 * One page of course reviews.
 */
public class PingjiaBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String userName;
        private String userPic;
        /**
         * The rating is a float, so it can be fractional, such as 4.5.
         */
        private float evaluate;
        private String createTime;
        private String content;

        public String getUserName() {
            return userName;
        }

        public String getUserPic() {
            return userPic;
        }

        public float getEvaluate() {
            return evaluate;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }
    }
}
