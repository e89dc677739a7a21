/*
 * A heading node of an expandable tree list, whose children are the TheoryVideoListBean rows held
 * in theoryVideoList; content doubles as the title through getTitle and setTitle.
 */
package com.melvirel.app.special.bean.subjectDetail.mulu;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class LilunVideoBean extends BaseExpandNode {

    private List<BaseNode> childNode;
    private String content;
    private int index;
    private List<TheoryVideoListBean> theoryVideoList;

    public LilunVideoBean(List<BaseNode> childNode, String content) {
        this.childNode = childNode;
        this.content = content;
        // Starts collapsed, so its rows stay hidden until the node is expanded.
        setExpanded(false);
    }

    @Override
    public List<BaseNode> getChildNode() {
        // Returns a new list copied from theoryVideoList on each call, so edits to the result
        // leave the stored list unchanged. theoryVideoList must be set first, because copying null
        // throws NullPointerException.
        return new ArrayList<>(theoryVideoList);
    }

    public String getContent() {
        return content;
    }


    public int getIndex() {
        return index;
    }

    public List<TheoryVideoListBean> getTheoryVideoList() {
        return theoryVideoList;
    }

    public String getTitle() {
        return content;
    }


    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTheoryVideoList(List<TheoryVideoListBean> theoryVideoList) {
        this.theoryVideoList = theoryVideoList;
    }

    public void setTitle(String content) {
        this.content = content;
    }

}
