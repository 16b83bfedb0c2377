/*
 * Holds a question with a title, two answers (answer0 and answer1) and an int correct value.
 */
package com.fenrevan.xiaoji.android.bean;

/**
 * 今日题目
 */
public class QuestionBean {

    private String title;
    private String answer0;
    private String answer1;
    private int correct;

    public String getTitle() {
        return title;
    }

    public String getAnswer0() {
        return answer0;
    }

    public String getAnswer1() {
        return answer1;
    }

    public int getCorrect() {
        return correct;
    }
}
