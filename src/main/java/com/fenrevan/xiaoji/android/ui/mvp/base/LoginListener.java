/*
 * Callback whose success method receives one LoginBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.LoginBean;

public interface LoginListener extends BaseListener {
    void onLoginSuccess(LoginBean loginBean);
}
