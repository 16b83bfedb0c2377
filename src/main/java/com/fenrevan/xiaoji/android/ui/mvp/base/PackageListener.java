/*
 * Callback whose success method receives one PackageBean; failures arrive through onFailed.
 */
package com.fenrevan.xiaoji.android.ui.mvp.base;

import com.fenrevan.xiaoji.android.bean.PackageBean;

public interface PackageListener extends BaseListener {
    void onPackageSuccess(PackageBean packageBean);
}
