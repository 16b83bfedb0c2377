/*
 * Callback whose success method receives a list of SignBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.SignBean;

import java.util.List;

public interface SignListListener extends BaseListener {
    void onSignListSuccess(List<SignBean> beans);
}
