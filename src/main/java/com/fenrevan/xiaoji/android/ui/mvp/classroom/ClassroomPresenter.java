/*
 * Connects the classroom view to the BaseImpl request layer. Each method forwards its request to
 * IBase and turns the listener callbacks into calls on the view given to the constructor. One
 * IBase instance serves both the question load and the answer submission.
 */
package com.fenrevan.xiaoji.android.ui.mvp.classroom;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.QuestionBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.QuestionListener;

public class ClassroomPresenter {
    private IClassroomView iClassroomView;
    private IBase iBase;

    public ClassroomPresenter(IClassroomView iClassroomView) {
        this.iClassroomView = iClassroomView;
        iBase = new BaseImpl();
    }


    public void getQuestion(Context context, boolean isShowLoading) {
        iBase.getQuestion(context, isShowLoading, new QuestionListener() {
            @Override
            public void onQuestionSuccess(QuestionBean bean) {
                iClassroomView.onQuestionSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                iClassroomView.onFailed(msg);
            }
        });
    }

    /**
     * The isError flag is not sent with the request. The listener captures it and hands it back to
     * the view only on success, so the view knows which result panel to show. A failure drops the
     * flag and passes just the message.
     */
    public void submitAnswer(Context context, boolean isShowLoading, String answer, boolean isError) {
        iBase.submitAnswer(context, isShowLoading, answer, new DefaultListener() {
            @Override
            public void onSuccess() {
                iClassroomView.onSubmitAnswerSuccess(isError);
            }

            @Override
            public void onFailed(String msg) {
                iClassroomView.onFailed(msg);
            }
        });
    }
}
