/*
 * Callback whose success method receives a list of ConfigBean, plus inherited onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.ConfigBean;

import java.util.List;

public interface ConfigListener extends BaseListener {
    void onConfigSuccess(List<ConfigBean> beans);
}
