package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's SDK class AudienceNetworkAds: initialization, done at once. Ads
 * fail to load until it has run.
 */
public class AudienceNetworkAds {
    private static boolean initialized;

    private AudienceNetworkAds() {
    }

    public static boolean isInitialized(Context context) {
        return initialized;
    }

    public static void initialize(Context context) {
        // Done at once here; the real initialize runs asynchronously.
        initialized = true;
    }

    static boolean initialized() {
        return initialized;
    }
}
