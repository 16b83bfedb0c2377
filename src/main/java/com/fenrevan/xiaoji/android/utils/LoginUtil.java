/*
 * Treats the user as logged in only when the saved isLogin flag is true and BaseApplication holds
 * a LoginBean; if either is missing, it returns false.
 */
package com.fenrevan.xiaoji.android.utils;

import com.fenrevan.xiaoji.android.ui.base.BaseApplication;

public class LoginUtil {

    /**
     * 已登录：保存了登录状态且有登录信息
     */
    public static boolean isLogin() {
        return (boolean) SharedPreferencesUtil.getData(BaseApplication.getContext(), "isLogin", false)
                && BaseApplication.getLoginBean() != null;
    }
}
