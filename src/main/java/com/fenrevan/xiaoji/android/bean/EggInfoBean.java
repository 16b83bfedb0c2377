/*
 * Holds the hen's state: food amount, egg count, a laying percentage, elapsed and total eating
 * seconds, and a food-waiting flag.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 老母鸡信息
 */
public class EggInfoBean {

    private int food;
    private int eggCount;
    private int bornPercentage;
    private int eatupSeconds;
    private int eatupTotalSeconds;
    private boolean foodWait;

    public int getFood() {
        return food;
    }

    public int getEggCount() {
        return eggCount;
    }

    public int getBornPercentage() {
        return bornPercentage;
    }

    public int getEatupSeconds() {
        return eatupSeconds;
    }

    /**
     * eatupSeconds is the only field here that can be changed after the object is built.
     */
    public void setEatupSeconds(int eatupSeconds) {
        this.eatupSeconds = eatupSeconds;
    }

    public int getEatupTotalSeconds() {
        return eatupTotalSeconds;
    }

    public boolean isFoodWait() {
        return foodWait;
    }
}
