/*
 * Callback whose success method receives a single SignBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.SignBean;

public interface SignTodayListener extends BaseListener {
    void onSignTodaySuccess(SignBean signBean);
}
