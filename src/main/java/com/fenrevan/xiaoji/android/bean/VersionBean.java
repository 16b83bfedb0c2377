/*
 * Holds version data: a numeric code, a display name, description content and a URL. The int
 * versionCode is the field suited to numeric comparison, since versionName is free text.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 版本信息
 */
public class VersionBean {

    private int versionCode;
    private String versionName;
    private String content;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
