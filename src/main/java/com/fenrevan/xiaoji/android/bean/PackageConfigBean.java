/*
 * Holds the splash and video switch values, a video countdown and the WeChat app id. The
 * snake_case field names are kept exactly as declared, and all fields are read through getters
 * only.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 包配置（package/info 的 config 字段）
 */
public class PackageConfigBean {

    private int is_open_splash;
    private int is_open_video;
    private int video_countdown;
    private String wx_appid;

    public int getIs_open_splash() {
        return is_open_splash;
    }

    public int getIs_open_video() {
        return is_open_video;
    }

    public int getVideo_countdown() {
        return video_countdown;
    }

    public String getWx_appid() {
        return wx_appid;
    }
}
