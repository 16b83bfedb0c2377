/*
 * Holds the shared response envelope: an int status code, a message and two untyped payload slots.
 * MyExpObserver checks code against 200, and MyObserver turns data into JSON.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 接口返回的统一外壳：code 200 为成功，msg 为提示，data/data2 为数据
 */
public class BaseBean {

    private int code;
    private String msg;
    private Object data;
    private Object data2;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public Object getData2() {
        return data2;
    }
}
