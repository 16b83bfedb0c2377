/*
 * Forwards the screen's four requests to a BaseImpl instance behind IBase: version check, user
 * info, head update and picture upload. Each listener callback is turned into the matching
 * IMineView method. Every failure, whatever the request, arrives at the same onFailed with only
 * its message. The only state is the view and the IBase created in the constructor.
 */
package com.fenrevan.xiaoji.android.ui.mvp.mine;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.bean.UserInfoBean;
import com.fenrevan.xiaoji.android.bean.VersionBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.UploadPicListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.UserInfoListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.VersionListener;

import java.io.File;

/**
 * 我的 主导
 */
public class MinePresenter {
    private IBase iBase;
    private IMineView iMineView;

    public MinePresenter(IMineView iMineView) {
        this.iMineView = iMineView;
        // Each presenter creates its own BaseImpl; nothing is injected.
        iBase = new BaseImpl();
    }

    /**
     * 检测更新
     */
    public void getVersion(Context context, boolean isDialog, String versionCode, boolean isAbove) {
        // isAbove is not sent to IBase. The listener captures it and hands it back with the
        // result, so the view knows whether a tap started the check.
        iBase.getVersion(context, isDialog, versionCode, new VersionListener() {
            @Override
            public void onVersionSuccess(VersionBean bean) {
                iMineView.getVersionSuccess(bean, isAbove);
            }

            @Override
            public void onFailed(String msg) {
                iMineView.onFailed(msg);
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context context, boolean isLoading) {
        // isLoading is passed through unchanged to IBase.
        iBase.getUserInfo(context, isLoading, new UserInfoListener() {
            @Override
            public void onUserInfoSuccess(UserInfoBean bean) {
                iMineView.getUserInfoSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                iMineView.onFailed(msg);
            }
        });
    }

    /**
     * 修改头像
     */
    public void updateHead(Context context, boolean isLoading, String faceurl) {
        // faceurl is sent as given; in the activity it is the URL returned by the upload.
        iBase.updateHead(context, isLoading, faceurl, new DefaultListener() {
            @Override
            public void onSuccess() {
                iMineView.updateHeadSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iMineView.onFailed(msg);
            }
        });
    }

    /**
     * Unlike the other requests this one takes no Context. The file type and MD5 are sent exactly
     * as the caller computed them.
     */
    public void uploadPic(File file, String filetype, String filemd5) {
        iBase.uploadPic(file, filetype, filemd5, new UploadPicListener() {
            @Override
            public void onUploadPicSuccess(UploadPicBean bean) {
                iMineView.onUploadPicSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                iMineView.onFailed(msg);
            }
        });
    }
}
