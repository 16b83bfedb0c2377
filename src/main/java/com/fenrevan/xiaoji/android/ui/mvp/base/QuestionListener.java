/*
 * Callback whose success method receives one QuestionBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.QuestionBean;

public interface QuestionListener extends BaseListener {
    void onQuestionSuccess(QuestionBean bean);
}
