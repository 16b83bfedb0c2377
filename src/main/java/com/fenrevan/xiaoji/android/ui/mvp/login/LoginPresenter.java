/*
 * Relays login requests from the view to a BaseImpl it creates itself. Each public method makes
 * one IBase call and wraps the view in an anonymous listener: success goes to a matching
 * ILoginView method, and every failure goes to ILoginView.onFailed. The view reference is held
 * from construction for the presenter's lifetime.
 */
package com.fenrevan.xiaoji.android.ui.mvp.login;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.LoginListener;

public class LoginPresenter {

    private ILoginView iLoginView;
    private IBase iBase;

    public LoginPresenter(ILoginView iLoginView) {
        this.iLoginView = iLoginView;
        iBase = new BaseImpl();
    }

    //发送验证码
    public void getCode(Context context, boolean isLoading, String mobile) {
        iBase.getCode(context, isLoading, mobile, new DefaultListener() {
            @Override
            public void onSuccess() {
                // This success carries no data; the view only shows a toast and starts the
                // countdown.
                iLoginView.getCodeSuccess();
            }

            @Override
            public void onFailed(String failed) {
                iLoginView.onFailed(failed);
            }
        });
    }

    //登录
    public void login(Context context, boolean isLoading, String mobile, String code, String openId) {
        // openId is passed through unchanged; LoginActivity sends an empty string for phone login.
        iBase.login(context, isLoading, mobile, code, openId, new LoginListener() {
            @Override
            public void onLoginSuccess(LoginBean loginBean) {
                iLoginView.loginSuccess(loginBean);
            }

            @Override
            public void onFailed(String failed) {
                iLoginView.onFailed(failed);
            }
        });
    }

    //微信授权登录
    public void loginByWeiXin(String code) {
        // Takes only the authorization code, with no context or loading flag. It reports to
        // loginSuccessByWx so the view can branch on whether a phone number is already bound.
        iBase.loginByWx(code, new LoginListener() {
            @Override
            public void onLoginSuccess(LoginBean loginBean) {
                iLoginView.loginSuccessByWx(loginBean);
            }

            @Override
            public void onFailed(String failed) {
                iLoginView.onFailed(failed);
            }
        });
    }
}
