/*
 * Read-only view of one entry with author, category, collect count, source, thumbnail and title;
 * it has getters only.
 */
package com.melvirel.app.special.bean.kaoshi;

public class LvWorkHotBean  {

    /**
     * No code in the class assigns these fields, so they hold 0 or null unless they are set by
     * reflection.
     */
    private long id;
    /**
     * 头像
     */
    private String authorAvatar;
    /**
     * 作者
     */
    private String authorName;
    private String cat;
    private long collectCount;
    private String source;
    private String thumb;
    private String title;


    public String getAuthorAvatar() {
        return authorAvatar;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getCat() {
        return cat;
    }

    public long getCollectCount() {
        return collectCount;
    }

    public long getId() {
        return id;
    }

    public String getSource() {
        return source;
    }

    public String getThumb() {
        return thumb;
    }

    public String getTitle() {
        return title;
    }
}
