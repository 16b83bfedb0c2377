/*
 * Bridges the nickname screen and the shared BaseImpl layer: it forwards update requests and turns
 * DefaultListener callbacks into calls on the view.
 */
package com.fenrevan.xiaoji.android.ui.mvp.nickname;

import android.content.Context;

import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.DefaultListener;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;

public class NicknamePresenter {

    private INicknameView iNicknameView;
    private IBase iBase;

    /*
    构造函数
     */
    public NicknamePresenter(INicknameView iView) {
        this.iNicknameView = iView;
        iBase = new BaseImpl();
    }

    /*
    编辑昵称
     */
    public void updateNickname(Context context, boolean isShowLoading, String newNickname) {
        // Each call creates a new listener holding the view; failure messages pass unchanged to
        // onFailed, and success maps to updateNicknameSuccess.
        iBase.updateNickname(context, isShowLoading, newNickname, new DefaultListener() {
            @Override
            public void onFailed(String msg) {
                iNicknameView.onFailed(msg);
            }

            @Override
            public void onSuccess() {
                iNicknameView.updateNicknameSuccess();
            }
        });
    }

}
