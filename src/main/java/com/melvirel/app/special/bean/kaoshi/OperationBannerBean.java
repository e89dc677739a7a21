/*
 * Wraps a banner whose actionType, extParams and screenMode may arrive as numbers, strings or
 * other objects, and converts it into a HomeActionBean. parseInt turns these loose values into
 * ints, with 0 as the fallback. getExtParams turns extParams into a string, and toAction combines
 * these values with url.
 */
package com.melvirel.app.special.bean.kaoshi;

import android.text.TextUtils;

import com.melvirel.app.special.bean.home.HomeActionBean;

import app.util.GsonUtils;

public class OperationBannerBean {
    private Object actionType;
    private Object extParams;
    private Object screenMode;
    private String url;

    /**
     * Returns 0 for null, blank text, the text null or text that won't parse. Numbers are
     * truncated by intValue, so 2.0 gives 2, and " 3 " is trimmed to 3.
     */
    private int parseInt(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }

        String text = String.valueOf(value).trim();
        if (TextUtils.isEmpty(text) || "null".equalsIgnoreCase(text)) {
            return 0;
        }
        try {
            return Integer.parseInt(text);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getActionType() {
        return parseInt(actionType);
    }

    public String getExtParams() {
        if (extParams == null) {
            return "";
        }

        if (extParams instanceof String) {
            return (String) extParams;
        }

        // Values that are not strings, such as maps, are serialized to JSON text.
        return GsonUtils.toJson(extParams);
    }

    public int getScreenMode() {
        return parseInt(screenMode);
    }

    public String getUrl() {
        return url;
    }

    public void setActionType(Object actionType) {
        this.actionType = actionType;
    }

    public void setExtParams(Object extParams) {
        this.extParams = extParams;
    }

    public void setScreenMode(Object screenMode) {
        this.screenMode = screenMode;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HomeActionBean toAction() {
        HomeActionBean action = new HomeActionBean();
        action.setActionType(actionType);
        action.setActionValue(url);

        String params = getExtParams();
        // This applies only when extParams is empty and screenMode is nonzero. screenMode 2 yields
        // {"direction":0}, and any other nonzero value, such as 1, yields {"direction":1}.
        if (TextUtils.isEmpty(params) && getScreenMode() != 0) {
            params = "{\"direction\":" + (getScreenMode() == 2 ? 0 : 1) + "}";
        }
        action.setExtParams(params);

        return action;
    }
}
