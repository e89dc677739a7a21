/*
 * Pairs a name with a list of PracticeVideo entries; the list is stored and returned as given, so
 * it is null until setPracticeVideoList runs.
 */
package com.melvirel.app.special.bean.kaoshi;

import java.util.List;

public class PracticeVideoVo {
    private String name;

    private List<PracticeVideo> practiceVideoList;

    public String getName() {
        return name;
    }

    public List<PracticeVideo> getPracticeVideoList() {
        return practiceVideoList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPracticeVideoList(List<PracticeVideo> practiceVideoList) {
        this.practiceVideoList = practiceVideoList;
    }
}
