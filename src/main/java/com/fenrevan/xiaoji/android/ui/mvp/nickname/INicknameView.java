/*
 * Callback the presenter invokes once a nickname update succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.nickname;

import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface INicknameView extends IBaseView {

    void updateNicknameSuccess();
}
