/*
 * Groups one OperationBannerBean with a list of OperationChapterItemBean entries; both are null
 * until set, and getList returns the stored list itself.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.List;

public class OperationChapterBean {
    private OperationBannerBean banner;
    private List<OperationChapterItemBean> list;

    public OperationBannerBean getBanner() {
        return banner;
    }

    public List<OperationChapterItemBean> getList() {
        return list;
    }

    public void setBanner(OperationBannerBean banner) {
        this.banner = banner;
    }

    public void setList(List<OperationChapterItemBean> list) {
        this.list = list;
    }
}
