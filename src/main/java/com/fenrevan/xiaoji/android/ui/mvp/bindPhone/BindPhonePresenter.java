/*
 * Translates IBase listener callbacks into IBindPhoneView calls, so the activity only sees
 * getCodeSuccess, bindSuccess and onFailed. Both requests route their failure message to the same
 * onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.bindPhone;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.LoginBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.LoginListener;

public class BindPhonePresenter {
    private IBindPhoneView iBindPhoneView;
    private IBase iBase;

    public BindPhonePresenter(IBindPhoneView iBindPhoneView) {
        this.iBindPhoneView = iBindPhoneView;
        // Each presenter creates its own BaseImpl, so no IBase instance is shared with other
        // screens.
        this.iBase = new BaseImpl();
    }

    public void getCode(Context context, boolean isLoading, String mobile) {
        iBase.getCode(context, isLoading, mobile, new DefaultListener() {
            @Override
            public void onSuccess() {
                iBindPhoneView.getCodeSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iBindPhoneView.onFailed(msg);
            }

        });
    }

    public void bindPhone(Context context, boolean isLoading, String mobile, String code,String openId) {
        // Binding is a login call that carries the open id, and the returned LoginBean is
        // forwarded as bindSuccess.
        iBase.login(context, isLoading, mobile, code, openId,new LoginListener() {
            @Override
            public void onLoginSuccess(LoginBean loginBean) {
                iBindPhoneView.bindSuccess(loginBean);
            }

            @Override
            public void onFailed(String msg) {
                iBindPhoneView.onFailed(msg);
            }

        });
    }
}
