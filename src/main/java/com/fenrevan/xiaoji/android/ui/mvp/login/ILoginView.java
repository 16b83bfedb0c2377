/*
 * Declares the callbacks a login presenter invokes on its view after a verification code is sent
 * or login succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.login;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface ILoginView extends IBaseView {

    //获取验证码成功
    void getCodeSuccess();

    //登录成功
    void loginSuccess(LoginBean loginBean);

    //使用微信授权登录成功
    void loginSuccessByWx(LoginBean loginBean);
}
