/*
 * Callback whose success method receives one TaskBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.TaskBean;

public interface FinishAdvListener extends BaseListener {
    void onFinishAdvSuccess(TaskBean taskBean);
}
