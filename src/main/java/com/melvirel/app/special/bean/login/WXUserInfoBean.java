/*
 * Carries a WeChat user's nickname, avatar address, openid and unionid, with field names matching
 * the reply's keys such as headimgurl so the values line up when the reply is read.
 */
package com.melvirel.app.special.bean.login;

/**
 * WeChat userinfo reply (no status envelope).
 */
public class WXUserInfoBean {

    private String nickname;
    private String openid;
    private String unionid;
    private String headimgurl;

    public String getNickname() {
        return nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
