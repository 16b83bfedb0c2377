/*
 * Sends feedback text through a new BaseImpl and turns the DefaultListener result into view
 * callbacks. onSuccess calls submitFeedbackSuccess, and onFailed passes the message to the view's
 * onFailed. The presenter holds on to the view it was created with.
 */
package com.fenrevan.xiaoji.android.ui.mvp.feedback;

import android.content.Context;

import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;

public class FeedbackPresenter {

    private IFeedbackView iFeedbackView;
    private IBase iBase;

    public FeedbackPresenter(IFeedbackView iFeedbackView) {
        this.iFeedbackView = iFeedbackView;
        iBase = new BaseImpl();
    }

    public void submitFeedback(Context context, boolean isShow, String content) {
        iBase.submitFeedback(context, isShow, content, new DefaultListener() {
            @Override
            public void onSuccess() {
                iFeedbackView.submitFeedbackSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iFeedbackView.onFailed(msg);
            }
        });
    }
}
