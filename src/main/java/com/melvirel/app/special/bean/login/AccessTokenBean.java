/*
 * The fields keep the reply's own key spelling, so the getter carries the underscore in
 * access_token as well.
 */
package com.melvirel.app.special.bean.login;

/**
 * WeChat OAuth access_token reply (no status envelope).
 */
public class AccessTokenBean {

    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
