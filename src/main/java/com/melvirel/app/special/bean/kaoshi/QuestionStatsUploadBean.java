/*
 * Bundles level, type, currentIndex and chapterId with a list of QuestionStatsItemBean records.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.ArrayList;
import java.util.List;

public class QuestionStatsUploadBean {
    private int level;
    private int type;
    private int currentIndex;
    private String chapterId;
    private List<QuestionStatsItemBean> stats;

    public String getChapterId() {
        return chapterId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Creates and stores an empty list on the first call when none was set, so callers can add
     * items directly and later calls return that same list. After setStats(null), the next call
     * creates a new list.
     */
    public List<QuestionStatsItemBean> getStats() {
        if (stats == null) {
            stats = new ArrayList<>();
        }
        return stats;
    }

    public int getType() {
        return type;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStats(List<QuestionStatsItemBean> stats) {
        this.stats = stats;
    }

    public void setType(int type) {
        this.type = type;
    }
}
