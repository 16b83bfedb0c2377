/*
 * Holds one entry of the friend ranking: user id, nickname, avatar URL, total egg count and an
 * index value. All of them are read-only through getters.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 好友排行
 */
public class FriendBean {

    private int userid;
    private String nickname;
    private String faceurl;
    private int totalEggCount;
    private int nIndex;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFaceurl() {
        return faceurl;
    }

    public int getTotalEggCount() {
        return totalEggCount;
    }

    public int getNIndex() {
        return nIndex;
    }
}
