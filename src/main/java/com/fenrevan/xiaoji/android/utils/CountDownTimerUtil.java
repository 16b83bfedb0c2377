/*
 * Countdown for a get-code button. Each tick disables the TextView and shows the whole seconds
 * left. onFinish restores the prompt and makes the button clickable again.
 */
package com.fenrevan.xiaoji.android.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码按钮倒计时
 */
public class CountDownTimerUtil extends CountDownTimer {

    private final TextView textView;

    public CountDownTimerUtil(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division drops the fraction, so 59500 ms left shows as "59s后重新获取".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setText("重新获取验证码");
        textView.setClickable(true);
    }
}
