/*
 * Holds one feed item: its id, a food amount and an int type code, all read-only.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 饲料
 */
public class FoodBean {

    private int id;
    private int food;
    private int fType;

    public int getId() {
        return id;
    }

    public int getFood() {
        return food;
    }

    public int getFType() {
        return fType;
    }
}
