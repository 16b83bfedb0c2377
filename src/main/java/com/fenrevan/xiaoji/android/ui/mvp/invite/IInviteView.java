/*
 * View callback that receives the ShareInfoBean loaded for the invite screen.
 */
package com.fenrevan.xiaoji.android.ui.mvp.invite;

import com.fenrevan.xiaoji.android.bean.ShareInfoBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IInviteView extends IBaseView {
    void getShareInfoSuccess(ShareInfoBean bean);
}
