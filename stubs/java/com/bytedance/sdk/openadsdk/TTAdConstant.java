/*
 * Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not served here.
 * Plain stand-in: just enough for the app's ad code to run; no ads are fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {

    public static final int VERTICAL = 1;

    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
