/*
 * Forwards an operation submission (login flag, id, type and content) to a BaseImpl built in the
 * constructor, passing a DefaultListener whose success and failure callbacks have empty bodies.
 */
package com.fenrevan.xiaoji.android.ui.mvp.oper;

import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;

public class OperPresenter {
    private IBase iBase;

    public OperPresenter() {
        iBase = new BaseImpl();
    }

    public void submitOperAdd(boolean isLogin, String id, String type, String content) {
        iBase.submitOperAdd(isLogin, id, type, content, new DefaultListener() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
