/*
 * View callbacks reporting a successful nickname update, head update, and picture upload with its
 * result bean.
 */
package com.fenrevan.xiaoji.android.ui.mvp.complete;

import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface ICompleteView extends IBaseView {
    void updateNicknameSuccess();

    void updateHeadSuccess();

    void uploadPicSuccess(UploadPicBean uploadPicBean);
}
