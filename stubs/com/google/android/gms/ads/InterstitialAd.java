package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdMob's SDK class InterstitialAd: a full-screen ad. loadAd answers on the main
 * thread through the AdListener (loaded, or failed without an ad unit id); show() of a loaded ad
 * reports opened, impression and closed in that order, and the ad is then used up. Callbacks go to
 * the listener set at the time they run, so clearing it stops them.
 */
public class InterstitialAd {
    private String adUnitId;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * The request is ignored; without an ad unit id this reports a failure, where AdMob's
     * InterstitialAd throws IllegalStateException.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(1, "ad unit id not set"));
                return;
            }
            loaded = true;
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        // No ad screen appears here, unlike AdMob, whose close waits for the user.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (adListener != null) adListener.onAdOpened();
        });
        main.post(() -> {
            if (adListener != null) adListener.onAdImpression();
        });
        main.post(() -> {
            if (adListener != null) adListener.onAdClosed();
        });
    }
}
