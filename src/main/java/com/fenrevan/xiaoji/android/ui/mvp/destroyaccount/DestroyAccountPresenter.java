/*
 * Sends account-cancellation text through BaseImpl's feedback submission and passes the outcome
 * back to the view.
 */
package com.fenrevan.xiaoji.android.ui.mvp.destroyaccount;

import android.content.Context;

import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;

public class DestroyAccountPresenter {

    private IDestoryAccountView iDestoryAccountView;
    private IBase iBase;

    public DestroyAccountPresenter(IDestoryAccountView iDestoryAccountView) {
        this.iDestoryAccountView = iDestoryAccountView;
        iBase = new BaseImpl();
    }

    /**
     * Uses submitFeedback with the caller's context and isShow flag. Success calls
     * destroyAccountSuccess, and a failure message goes to the view's onFailed unchanged.
     */
    public void destroyAccount(Context ctx, boolean isShow, String content) {
        iBase.submitFeedback(ctx, isShow, content, new DefaultListener() {
            @Override
            public void onSuccess() {
                iDestoryAccountView.destroyAccountSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iDestoryAccountView.onFailed(msg);
            }
        });
    }
}
