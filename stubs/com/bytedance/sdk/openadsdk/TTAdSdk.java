/*
 * Stand-in for Pangle's SDK class TTAdSdk: init with a TTAdConfig, which it keeps, and the one
 * TTAdManager.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig config;

    public static synchronized void init(Context context, TTAdConfig config) {
        TTAdSdk.config = config;
    }

    public static TTAdManager getAdManager() {
        return adManager;
    }
}
