/*
 * One shared holder for the IM account id and user signature; both stay null until their setters
 * are called.
 */
package com.global.tomorrow.im.model;

/**
 * 当前登录 IM 的帐号与签名 (TCLoginMgr 在取得 IM_SIG 后设置)
 */
public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
