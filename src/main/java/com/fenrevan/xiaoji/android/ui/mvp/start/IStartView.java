/*
 * Declares the callbacks a start-screen view gets, on top of IBaseView, when a config list,
 * package data or a device submission succeeds.
 */
package com.fenrevan.xiaoji.android.ui.mvp.start;

import com.fenrevan.xiaoji.android.bean.ConfigBean;
import com.fenrevan.xiaoji.android.bean.PackageBean;
import com.fenrevan.xiaoji.android.ui.mvp.IBaseView;

import java.util.List;

/**
 * 闪屏页接口类
 */

public interface IStartView extends IBaseView {
    void getConfigSuccess(List<ConfigBean> response);
    void getPackageSuccess(PackageBean response);
    void submitDeviceSuccess();
}
