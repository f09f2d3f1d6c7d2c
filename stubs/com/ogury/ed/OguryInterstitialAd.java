/*
 * Stand-in for Ogury's SDK class ed.OguryInterstitialAd: an interstitial of an ad unit. load()
 * reports loaded; show() reports displayed and closed (not loaded: an error), on the main thread to
 * the listener set at that time.
 */
package com.ogury.ed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ogury.core.OguryError;

public class OguryInterstitialAd {
    private final Context context;
    private final String adUnitId;
    private volatile OguryInterstitialAdListener listener;
    private volatile boolean loaded;

    public OguryInterstitialAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    public OguryInterstitialAdListener getListener() {
        return listener;
    }

    public void setListener(OguryInterstitialAdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        onMain(() -> {
            loaded = true;
            OguryInterstitialAdListener l = listener;
            if (l != null) l.onAdLoaded();
        });
    }

    /**
     * Nothing appears on screen here, unlike the SDK, which shows the ad full-screen.
     */
    public void show() {
        boolean wasLoaded = loaded;
        loaded = false;
        onMain(() -> {
            OguryInterstitialAdListener l = listener;
            if (l == null) return;
            if (!wasLoaded) {
                l.onAdError(new OguryError(1, "no ad loaded for " + adUnitId));
                return;
            }
            l.onAdDisplayed();
            l.onAdClosed();
        });
    }
}
