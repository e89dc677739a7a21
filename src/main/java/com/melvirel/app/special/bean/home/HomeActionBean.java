/*
 * Holds one home action with a title, action type, value, icon, sort and ext params, and accepts
 * numbers or strings for type and sort. getActionType and getSort convert through parseInt.
 * getExtParams always returns a string: null becomes an empty string and non-string objects are
 * serialised with GsonUtils.toJson.
 */
package com.melvirel.app.special.bean.home;

import android.text.TextUtils;

import app.util.GsonUtils;

public class HomeActionBean {

    private String title;
    private Object actionType;
    private String actionValue;
    private String icon;
    private Object sort;
    private Object extParams;

    /**
     * Same rules as the banner bean: null, blank, "null" or unparseable text yield 0, and a Number
     * is truncated, so "7" gives 7 and 7.8 gives 7.
     */
    private int parseInt(Object value) {
        if (value == null) {
            return 0;
        }

        if (value instanceof Number) {
            return ((Number) value).intValue();
        }

        String str = String.valueOf(value).trim();

        if (TextUtils.isEmpty(str) || "null".equalsIgnoreCase(str)) {
            return 0;
        }

        try {
            return Integer.parseInt(str);
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTitle() {
        return title;
    }

    public int getActionType() {
        return parseInt(actionType);
    }

    public String getActionValue() {
        return actionValue;
    }

    public String getIcon() {
        return icon;
    }

    public int getSort() {
        return parseInt(sort);
    }

    public String getExtParams() {
        if (extParams == null) {
            return "";
        }

        if (extParams instanceof String) {
            return (String) extParams;
        }

        return GsonUtils.toJson(extParams);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setActionType(Object actionType) {
        this.actionType = actionType;
    }

    public void setActionValue(String actionValue) {
        this.actionValue = actionValue;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public void setExtParams(Object extParams) {
        this.extParams = extParams;
    }
}
