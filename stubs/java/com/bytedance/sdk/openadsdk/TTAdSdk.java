/*
 * Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not served here.
 * Plain stand-in: just enough for the app's ad code to run; no ads are fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static TTAdManager adManager;

    public static void init(Context context) {
        adManager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
