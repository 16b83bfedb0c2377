/*
 * Callback whose success method receives one UploadPicBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.UploadPicBean;

public interface UploadPicListener extends BaseListener {
    void onUploadPicSuccess(UploadPicBean bean);
}
