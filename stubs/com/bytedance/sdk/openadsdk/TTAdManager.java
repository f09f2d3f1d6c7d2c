/*
 * Stand-in for Pangle's SDK class TTAdManager: keeps the GDPR and COPPA values set on it and creates
 * TTAdNative loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    private int gdpr;
    private int coppa;

    TTAdManager() {
    }

    public synchronized TTAdManager setGdpr(int gdpr) {
        this.gdpr = gdpr;
        return this;
    }

    public synchronized TTAdManager setCoppa(int coppa) {
        this.coppa = coppa;
        return this;
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
