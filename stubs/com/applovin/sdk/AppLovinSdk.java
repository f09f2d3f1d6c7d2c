package com.applovin.sdk;

import android.content.Context;

/**
 * Stand-in for AppLovin's SDK class AppLovinSdk: the one SDK instance of the app. The stand-in
 * needs no start of its own, so the instance is enabled from its creation.
 */
public class AppLovinSdk {
    private static AppLovinSdk instance;

    private final boolean enabled;

    private AppLovinSdk() {
        // Always true here; the real SDK reports enabled only once it has been initialized.
        this.enabled = true;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
