/*
 * Holds the title, content and URL used for a friend invitation, read through getters only.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 好友邀请信息
 */
public class ShareInfoBean {

    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
