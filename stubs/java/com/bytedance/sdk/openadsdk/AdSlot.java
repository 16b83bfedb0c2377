/*
 * Stand-in for the Pangle (穿山甲) ad SDK, com.bytedance.sdk.openadsdk, which is not served here.
 * Plain stand-in: just enough for the app's ad code to run; no ads are fetched or shown.
 */
package com.bytedance.sdk.openadsdk;

/** The request's settings; the stand-in delivers the same blank ad whatever they are. */
public class AdSlot {

    public static class Builder {

        /**
         * Setters ignore their values here. The real builder keeps them for the request.
         */
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setUserID(String userId) {
            return this;
        }

        public Builder setMediaExtra(String extra) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
