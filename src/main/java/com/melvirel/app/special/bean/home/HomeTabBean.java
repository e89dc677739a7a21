/*
 * Holds one tab's integer type, title and two icon path strings, one named for the selected state.
 * The getters and setters store values without checks, so unset strings read as null and type
 * reads as 0.
 */
package com.melvirel.app.special.bean.home;

public class HomeTabBean {

    private int type;
    private String title;
    private String iconPath;
    private String iconSelectedPath;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getIconPath() {
        return iconPath;
    }

    public String getIconSelectedPath() {
        return iconSelectedPath;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public void setIconSelectedPath(String iconSelectedPath) {
        this.iconSelectedPath = iconSelectedPath;
    }
}
