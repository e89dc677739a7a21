/*
 * Forms a tree of chapter nodes: each node holds its own fields plus a children list of the same
 * type, alongside parentId and depth values. Nothing here links parentId or depth to the actual
 * children list, so keeping them consistent is up to whoever fills the tree.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.ArrayList;
import java.util.List;

public class SkillChapterBean {
    private List<SkillChapterBean> children;
    private int currentIndex;
    private int depth;
    private int id;
    private int level;
    private int parentId;
    private int questionTotal;
    private int sort;
    private String title;

    /**
     * Creates and stores an empty list when none is set, so leaf nodes return an empty list
     * instead of null, and items added to it stay attached to this node.
     */
    public List<SkillChapterBean> getChildren() {
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getDepth() {
        return depth;
    }

    public int getId() {
        return id;
    }

    public int getLevel() {
        return level;
    }

    public int getParentId() {
        return parentId;
    }

    public int getQuestionTotal() {
        return questionTotal;
    }

    public int getSort() {
        return sort;
    }

    public String getTitle() {
        return title;
    }

    public void setChildren(List<SkillChapterBean> children) {
        this.children = children;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setDepth(int depth) {
        this.depth = depth;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setQuestionTotal(int questionTotal) {
        this.questionTotal = questionTotal;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
