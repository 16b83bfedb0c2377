/*
 * Callback the feedback screen receives after the feedback request succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.feedback;

import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IFeedbackView extends IBaseView {
    void submitFeedbackSuccess();
}
