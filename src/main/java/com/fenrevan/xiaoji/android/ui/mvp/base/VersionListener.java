/*
 * Callback whose success method receives one VersionBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.VersionBean;

public interface VersionListener extends BaseListener {
    void onVersionSuccess(VersionBean versionBean);
}
