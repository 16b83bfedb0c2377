/*
 * Holds one check-in record: status, a double flag, food amount, insert time and a day count. Only
 * status and isDouble have setters, so only those two can be changed after the object is built.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 签到
 */
public class SignBean {

    private int status;
    private int isDouble;
    private int food;
    private String insTime;
    private int days;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsDouble() {
        return isDouble;
    }

    public void setIsDouble(int isDouble) {
        this.isDouble = isDouble;
    }

    public int getFood() {
        return food;
    }

    public String getInsTime() {
        return insTime;
    }

    public int getDays() {
        return days;
    }
}
