/*
 * Holds one banner entry whose numeric fields may arrive as numbers or strings, and turns it into
 * a HomeActionBean. The int getters run values through parseInt, and getExtParams normalises ext
 * params to a string. toAction copies the action fields and fills in ext params from screenMode
 * when none were given.
 */
package com.melvirel.app.special.bean.home;

import android.text.TextUtils;

import app.util.GsonUtils;

public class CommonBannerBean {

    private String title;
    /**
     * Object rather than int, so either a number or a text value can be stored; only the int
     * getters convert.
     */
    private Object actionType;
    private String actionValue;
    private String imageUrl;
    private String positionCode;
    private Object screenMode;
    private Object sort;
    private Object extParams;

    /**
     * Null, blank text, the text "null" and anything Integer.parseInt rejects all give 0. Numbers
     * are truncated by intValue, so 2.9 gives 2, and " 3 " is trimmed to 3.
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

    /**
     * Null becomes an empty string, a String is returned as is, and any other object is serialised
     * with GsonUtils.toJson.
     */
    public String getExtParams() {
        if (extParams == null) {
            return "";
        }

        if (extParams instanceof String) {
            return (String) extParams;
        }

        return GsonUtils.toJson(extParams);
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPositionCode() {
        return positionCode;
    }

    public int getScreenMode() {
        return parseInt(screenMode);
    }

    public int getSort() {
        return parseInt(sort);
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

    public void setExtParams(Object extParams) {
        this.extParams = extParams;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setPositionCode(String positionCode) {
        this.positionCode = positionCode;
    }

    public void setScreenMode(Object screenMode) {
        this.screenMode = screenMode;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public HomeActionBean toAction() {
        HomeActionBean bean = new HomeActionBean();

        bean.setTitle(title);
        // The raw actionType object is passed on, so the action bean parses it with its own
        // identical rules when read.
        bean.setActionType(actionType);
        bean.setActionValue(actionValue);

        String params = getExtParams();

        // Without explicit params, derive the screen direction from screenMode
        if (TextUtils.isEmpty(params) && getScreenMode() != 0) {
            // screenMode 2 maps to direction 0, and any other non-zero value, for example 1, maps
            // to direction 1, producing the text {"direction":1}.
            int direction = getScreenMode() == 2 ? 0 : 1;
            params = "{\"direction\":" + direction + "}";
        }

        bean.setExtParams(params);

        return bean;
    }
}
