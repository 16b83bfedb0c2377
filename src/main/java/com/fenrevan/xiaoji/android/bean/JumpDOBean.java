/*
 * Holds the source, key and value that say where a message leads. Unlike most beans here, every
 * field has a setter, so an instance can be built field by field in code.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 消息跳转参数
 */
public class JumpDOBean {

    private String source;
    private String key;
    private String value;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
