/*
 * Holds only the id of an exchange order.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 兑换订单
 */
public class OrderBean {

    private int id;

    public int getId() {
        return id;
    }
}
