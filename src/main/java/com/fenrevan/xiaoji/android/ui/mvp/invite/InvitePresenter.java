/*
 * Loads share info through a new BaseImpl and relays the InviteListener result to the view.
 * onInviteSuccess hands the bean on unchanged to getShareInfoSuccess, and onFailed passes the
 * message to the view's onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.invite;

import android.content.Context;

import com.fenrevan.xiaoji.android.bean.ShareInfoBean;
import com.fenrevan.xiaoji.android.ui.mvp.base.BaseImpl;
import com.fenrevan.xiaoji.android.ui.mvp.base.IBase;
import com.fenrevan.xiaoji.android.ui.mvp.base.InviteListener;

public class InvitePresenter {

    private IInviteView iInviteView;
    private IBase iBase;

    public InvitePresenter(IInviteView iInviteView) {
        this.iInviteView = iInviteView;
        iBase = new BaseImpl();
    }

    public void getShareInfo(Context context, boolean isShow) {
        iBase.getShareInfo(context, isShow, new InviteListener() {
            @Override
            public void onInviteSuccess(ShareInfoBean shareInfoBean) {
                iInviteView.getShareInfoSuccess(shareInfoBean);
            }

            @Override
            public void onFailed(String msg) {
                iInviteView.onFailed(msg);
            }
        });
    }
}
