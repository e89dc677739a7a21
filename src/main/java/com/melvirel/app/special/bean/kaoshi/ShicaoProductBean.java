/*
 * Describes one product with an id, money as a string and a list of OperationVideoListBean
 * entries, each holding banner, content, id, studyNum and url. Everything is plain getters and
 * setters; the list is stored and returned as given, so it is null until set.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.List;

public class ShicaoProductBean {

    private long id;
    private String money;
    /**
     * May be null, so callers that iterate it need a null check.
     */
    private List<OperationVideoListBean> operationVideoList;

    public long getId() {
        return id;
    }

    public String getMoney() {
        return money;
    }

    public List<OperationVideoListBean> getOperationVideoList() {
        return operationVideoList;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setOperationVideoList(List<OperationVideoListBean> operationVideoList) {
        this.operationVideoList = operationVideoList;
    }

    /**
     * Static nested, so entries can be created without an outer ShicaoProductBean instance; id and
     * studyNum are longs and default to 0.
     */
    public static class OperationVideoListBean {

        private String banner;
        private String content;
        private long id;
        private long studyNum;
        private String url;

        public String getBanner() {
            return banner;
        }

        public String getContent() {
            return content;
        }

        public long getId() {
            return id;
        }

        public long getStudyNum() {
            return studyNum;
        }

        public String getUrl() {
            return url;
        }

        public void setBanner(String banner) {
            this.banner = banner;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setStudyNum(long studyNum) {
            this.studyNum = studyNum;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
