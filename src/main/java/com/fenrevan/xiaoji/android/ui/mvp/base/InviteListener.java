/*
 * Callback whose success method receives one ShareInfoBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.ShareInfoBean;

public interface InviteListener extends BaseListener {
    void onInviteSuccess(ShareInfoBean shareInfoBean);
}
