/*
 * Callbacks the classroom presenter makes on its view when a question loads and when an answer
 * submission succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.classroom;

import com.fenrevan.xiaoji.android.bean.QuestionBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IClassroomView extends IBaseView {
    void onQuestionSuccess(QuestionBean bean);
    void onSubmitAnswerSuccess(boolean isError);
}
