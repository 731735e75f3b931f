/*
 * Plain stand-in for the ad SDK, which is not served and not rebuilt: no network and no real ads,
 * only what lets the app's ad code run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig adConfig;

    /**
     * Never calls fail here, unlike the SDK.
     */
    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        adConfig = config;
        if (callback != null) {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }

    public static void updateAdConfig(TTAdConfig config) {
        adConfig = config;
    }

    /** The config that init or updateAdConfig kept last. */
    public static TTAdConfig getAdConfig() {
        return adConfig;
    }
}
