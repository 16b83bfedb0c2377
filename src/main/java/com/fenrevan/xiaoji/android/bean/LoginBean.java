/*
 * Holds the logged-in user's id, nickname, WeChat openid and token. It is Serializable so the
 * whole object can be saved and restored as one unit. HttpUtil.params copies userid and token into
 * every request while this bean is present.
 */
package com.fenrevan.xiaoji.android.bean;

import java.io.Serializable;

/**
 * 登录信息（SharedPreferencesUtil.saveBean 序列化保存）
 */
public class LoginBean implements Serializable {

    private int userid;
    private String nickname;
    private String wxopenid;
    //请求时标识用户
    private String token;

    public int getUserid() {
        return userid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getWxopenid() {
        return wxopenid;
    }

    public String getToken() {
        return token;
    }
}
