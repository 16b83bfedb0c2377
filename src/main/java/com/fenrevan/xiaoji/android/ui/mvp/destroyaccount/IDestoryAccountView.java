/*
 * Callback the presenter uses to tell the cancellation screen that its submission succeeded.
 */
package com.fenrevan.xiaoji.android.ui.mvp.destroyaccount;

import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

public interface IDestoryAccountView extends IBaseView {
    void destroyAccountSuccess();
}
