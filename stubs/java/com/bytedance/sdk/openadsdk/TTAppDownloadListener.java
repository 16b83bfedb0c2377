/*
 * Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not served here.
 * Plain stand-in: just enough for the app's ad code to run; no ads are fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

public interface TTAppDownloadListener {
    void onIdle();

    void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName);

    void onDownloadFinished(long totalBytes, String fileName, String appName);

    void onInstalled(String fileName, String appName);
}
