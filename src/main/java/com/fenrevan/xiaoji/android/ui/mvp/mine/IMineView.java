/*
 * Success callbacks that a view implements, extending IBaseView, to receive the results of a
 * version lookup, user info loading, a picture upload and a head update.
 */
package com.fenrevan.xiaoji.android.ui.mvp.mine;

import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

/**
 * 我的接口类
 */
public interface IMineView extends IBaseView {
    void getVersionSuccess(VersionBean bean, boolean isAbove);

    void getUserInfoSuccess(UserInfoBean bean);

    void onUploadPicSuccess(UploadPicBean bean);

    /**
     * Carries no data, so implementations learn only that the head update finished.
     */
    void updateHeadSuccess();
}
