/*
 * Holds a user's id, nickname and avatar URL, all read-only through getters.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 用户信息
 */
public class UserInfoBean {

    private int userid;
    private String nickname;
    private String faceurl;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceurl() {
        return faceurl;
    }
}
