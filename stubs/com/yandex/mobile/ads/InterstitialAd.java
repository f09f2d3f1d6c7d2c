/*
 * Stand-in for Yandex's mobile ads SDK class InterstitialAd: an interstitial of a block id. loadAd
 * reports loaded; show() reports shown and dismissed once per load; all on the main thread to the
 * listener set at that time, until destroy().
 */
package com.yandex.mobile.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String blockId;
    private volatile InterstitialEventListener listener;
    private volatile boolean loaded;
    private volatile boolean destroyed;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public void setBlockId(String blockId) {
        this.blockId = blockId;
    }

    public void setInterstitialEventListener(InterstitialEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        onMain(() -> {
            InterstitialEventListener l = listener;
            if (destroyed || l == null) return;
            loaded = true;
            l.onInterstitialLoaded();
        });
    }

    /** Shows the loaded ad; nothing is shown before a load. */
    public void show() {
        // Reports shown and dismissed at once without displaying anything, while the real SDK
        // opens a full-screen ad that the user closes.
        if (!loaded) return;
        loaded = false;
        onMain(() -> {
            InterstitialEventListener l = listener;
            if (destroyed || l == null) return;
            l.onInterstitialShown();
            l.onInterstitialDismissed();
        });
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        listener = null;
    }
}
