/*
 * Holds an id, a level and the search text. id is a boxed Long and may be null, unlike level,
 * which defaults to 0.
 */
package com.melvirel.app.special.bean;

/**
 * One search history entry for a level.
 */
public class SearchMsg {

    private Long id;
    private int level;
    private String searchMsg;

    /**
     * Sets all three fields; the no-argument constructor instead leaves id and searchMsg null and
     * level 0.
     */
    public SearchMsg(Long id, int level, String searchMsg) {
        this.id = id;
        this.level = level;
        this.searchMsg = searchMsg;
    }

    public SearchMsg() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getSearchMsg() {
        return this.searchMsg;
    }

    public void setSearchMsg(String searchMsg) {
        this.searchMsg = searchMsg;
    }

}
