/*
 * A leaf row of the tree list in this package. It carries display text, an index, a minute count,
 * its parent's index, a title type and a url, each stored and returned as set.
 */
package com.melvirel.app.special.bean.subjectDetail.mulu;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class TheoryVideoListBean extends BaseNode {

    private String content;
    private int index;
    private int minute;
    /**
     * parentIndex is only stored; nothing in this class links the row to a parent object.
     */
    private int parentIndex;
    private int titleType;
    private String url;

    @Override
    public List<BaseNode> getChildNode() {
        // Returns null, so this node offers no children and sits at the bottom of the tree.
        return null;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }

    public int getMinute() {
        return minute;
    }

    public int getParentIndex() {
        return parentIndex;
    }

    public int getTitleType() {
        return titleType;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setParentIndex(int parentIndex) {
        this.parentIndex = parentIndex;
    }

    public void setTitleType(int titleType) {
        this.titleType = titleType;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
