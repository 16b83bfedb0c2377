/*
 * Holds one key and value pair of app configuration, read through getters only.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 应用配置项
 */
public class ConfigBean {

    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
