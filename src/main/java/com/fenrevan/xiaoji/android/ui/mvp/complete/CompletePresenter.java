/*
 * Passes the complete-profile screen's requests on to an IBase implementation and reports each
 * outcome back to the ICompleteView. Every method sends one request, and its listener calls the
 * matching success method on the view, or onFailed with the message when it fails.
 */
package com.fenrevan.xiaoji.android.ui.mvp.complete;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.UploadPicBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.UploadPicListener;

import java.io.File;

public class CompletePresenter {
    private ICompleteView iCompleteView;
    private IBase iBase;

    public CompletePresenter(ICompleteView iCompleteView) {
        this.iCompleteView = iCompleteView;
        // Every presenter creates its own BaseImpl, so the view has no way to supply a different
        // IBase.
        iBase = new BaseImpl();
    }

    public void updateNickname(Context context, boolean isShowLoading, String nickname) {
        // isShowLoading is handed to IBase unchanged; CompleteActivity passes true here and false
        // for the head update.
        iBase.updateNickname(context, isShowLoading, nickname, new DefaultListener() {
            @Override
            public void onSuccess() {
                iCompleteView.updateNicknameSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iCompleteView.onFailed(msg);
            }
        });
    }

    public void updateHead(Context context, boolean isShowLoading, String pic) {
        iBase.updateHead(context, isShowLoading, pic, new DefaultListener() {
            @Override
            public void onSuccess() {
                iCompleteView.updateHeadSuccess();
            }

            @Override
            public void onFailed(String msg) {
                iCompleteView.onFailed(msg);
            }
        });
    }

    public void uploadPic(File pic,String filetype,String filemd5){
        // filetype and filemd5 are forwarded unchanged; the caller supplies the file's MD5 and the
        // type code.
        iBase.uploadPic(pic, filetype, filemd5, new UploadPicListener() {
            @Override
            public void onUploadPicSuccess(UploadPicBean bean) {
                iCompleteView.uploadPicSuccess(bean);
            }

            @Override
            public void onFailed(String msg) {
                iCompleteView.onFailed(msg);
            }
        });
    }
}
