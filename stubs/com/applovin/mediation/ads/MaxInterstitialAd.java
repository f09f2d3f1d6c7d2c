package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

/**
 * Stand-in for AppLovin MAX's SDK class MaxInterstitialAd: a full-screen ad for one ad unit.
 * loadAd answers on the main thread through the listener (loaded, or failed without an ad unit
 * id); showAd of a ready ad reports displayed then hidden and uses the ad up, and of an ad that is
 * not ready (or of any ad while a test sets showFails) reports a display failure. Callbacks go to
 * the listener set at the time they run, so clearing it stops them; destroy() drops the ad and the
 * listener.
 */
public class MaxInterstitialAd {
    public static boolean showFails;

    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
                return;
            }
            ad = new MaxAd(adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        MaxAd shown = ad;
        Handler main = new Handler(Looper.getMainLooper());
        if (shown == null || showFails) {
            main.post(() -> {
                if (listener != null) listener.onAdDisplayFailed(null, new MaxError(-2, "no ad ready"));
            });
            return;
        }
        // No ad is displayed here: displayed and hidden are posted back to back, while the real
        // MaxInterstitialAd shows a full-screen ad and reports hidden only when the user closes
        // it.
        ad = null;
        main.post(() -> {
            if (listener != null) listener.onAdDisplayed(shown);
        });
        main.post(() -> {
            if (listener != null) listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        ad = null;
        listener = null;
    }
}
