/*
 * Plain record of an id plus four int values, level, lastPos, contPage and type, with getters and
 * setters.
 */
package com.melvirel.app.special.bean;

public class LastPosition {

    /**
     * Boxed Long so it can be null, unlike the int fields, which default to 0.
     */
    private Long id;
    private int level;
    private int lastPos;
    private int contPage;
    private int type;

    /**
     * The arguments follow field order. Swapping two of the ints still compiles, so callers must
     * match this order.
     */
    public LastPosition(Long id, int level, int lastPos, int contPage, int type) {
        this.id = id;
        this.level = level;
        this.lastPos = lastPos;
        this.contPage = contPage;
        this.type = type;
    }

    public LastPosition() {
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

    public int getLastPos() {
        return this.lastPos;
    }

    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    public int getContPage() {
        return this.contPage;
    }

    public void setContPage(int contPage) {
        this.contPage = contPage;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

}
