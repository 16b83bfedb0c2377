/*
 * Callback whose success method receives one UserInfoBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.UserInfoBean;

public interface UserInfoListener extends BaseListener {
    void onUserInfoSuccess(UserInfoBean userInfoBean);
}
