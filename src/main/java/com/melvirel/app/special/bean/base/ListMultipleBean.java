/*
 * Wraps any payload as one row of a multi-type list. getItemType, from MultiItemEntity, lets a
 * list adapter choose the row's layout, and spanSize carries a span value for the row. The
 * constructor fixes the type and span, and setObject, setIndex, setEnd and setNoData attach the
 * payload and flags afterward. Serialization works fully only when the payload is serializable
 * too.
 */
package com.melvirel.app.special.bean.base;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * 多itemType的数据
 */
public class ListMultipleBean<T> implements MultiItemEntity, Serializable {
    /**
     * Item type values. TYPE22 is 22, outside the run from 1 to 11, so no code may assume the
     * types are contiguous.
     */
    public static final int TYPE1 = 1;
    public static final int TYPE2 = 2;
    public static final int TYPE22 = 22;
    public static final int TYPE3 = 3;
    public static final int TYPE4 = 4;
    public static final int TYPE5 = 5;
    public static final int TYPE6 = 6;
    public static final int TYPE7 = 7;
    public static final int TYPE8 = 8;
    public static final int TYPE9 = 9;
    public static final int TYPE10 = 10;
    public static final int TYPE11 = 11;


    /**
     * Span values. TYPE_SIZE6 and SIZE_TOTAL are both 6, so a row built with TYPE_SIZE6 has a
     * spanSize equal to SIZE_TOTAL.
     */
    public static final int TYPE_SIZE2 = 2;
    public static final int TYPE_SIZE3 = 3;
    public static final int TYPE_SIZE6 = 6;

    public static final int TYPE_SIZE7 = 7;

    public static final int SIZE_TOTAL = 6;

    /**
     * Both flags start false and change only through setNoData and setEnd.
     */
    private boolean isNoData = false;
    private boolean isEnd = false;
    private int itemType;
    private int spanSize;
    private int index;
    private T object;

    /**
     * index stays 0 and object stays null until their setters run.
     */
    public ListMultipleBean(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    public int getIndex() {
        return index;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public T getObject() {
        return object;
    }

    public int getSpanSize() {
        return spanSize;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public boolean isNoData() {
        return isNoData;
    }

    public void setEnd(boolean end) {
        isEnd = end;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setNoData(boolean noData) {
        isNoData = noData;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }
}
