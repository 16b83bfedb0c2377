/*
 * Callback whose success method receives a list of TaskBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.TaskBean;

import java.util.List;

public interface TaskListListener extends BaseListener {
    void onTaskListSuccess(List<TaskBean> beans);
}
