/*
 * Holds one task card: icon, title, tips and background colour strings, total and finished counts,
 * a status, a type code, a food amount and a food id. Progress can be shown as finishCount over
 * totalCount, for example 2 of 5. All fields are read-only through getters.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 任务
 */
public class TaskBean {

    private String icon;
    private String title;
    private String tips;
    private String bgColor;
    private int totalCount;
    private int finishCount;
    private int status;
    private int tType;
    private int food;
    private int foodId;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public String getTips() {
        return tips;
    }

    public String getBgColor() {
        return bgColor;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getFinishCount() {
        return finishCount;
    }

    public int getStatus() {
        return status;
    }

    public int getTType() {
        return tType;
    }

    public int getFood() {
        return food;
    }

    public int getFoodId() {
        return foodId;
    }
}
