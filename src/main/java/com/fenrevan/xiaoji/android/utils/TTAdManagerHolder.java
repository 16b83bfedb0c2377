/*
 * Plain pass-throughs: init hands the context to TTAdSdk.init, and get returns TTAdSdk's ad
 * manager.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * 穿山甲广告 SDK 的初始化与管理器
 */
public class TTAdManagerHolder {

    public static void init(Context context) {
        TTAdSdk.init(context);
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
