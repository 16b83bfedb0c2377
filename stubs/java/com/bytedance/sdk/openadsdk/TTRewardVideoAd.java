/*
 * Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not served here.
 * Plain stand-in: just enough for the app's ad code to run; no ads are fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * Showing the video reports shown, video complete, reward verified, closed; or, when the user skips it,
 * shown, skipped, closed.
 */
public class TTRewardVideoAd {

    /** Set by a test: the user skips the next video. */
    public static boolean skipNext;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }

    private RewardAdInteractionListener listener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /**
     * All callbacks fire synchronously inside this call, unlike the SDK, which plays a video
     * first. rewardAmount is always 1.
     */
    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String scenesName) {
        if (listener != null) {
            listener.onAdShow();
            if (skipNext) {
                skipNext = false;
                listener.onSkippedVideo();
            } else {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, scenesName);
            }
            listener.onAdClose();
        }
    }
}
