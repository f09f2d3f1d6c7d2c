package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for AppLovin MAX's SDK class MaxRewardedAd: one shared rewarded ad per ad unit
 * (getInstance). loadAd answers on the main thread through the listener (loaded, or failed without
 * an ad unit id); showAd of a ready ad reports displayed, video started, video completed, user
 * rewarded and hidden in that order and uses the ad up, and of an ad that is not ready (or of any
 * ad while a test sets showFails) reports a display failure. destroy() stops all callbacks and
 * frees the ad unit for a new instance.
 * A test may set silent: loadAd then never answers, as a network that reports no bid in time.
 */
public class MaxRewardedAd {
    public static boolean showFails;

    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();

    public static volatile boolean silent;

    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAd ad;
    private boolean destroyed;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd instance = instances.get(adUnitId);
        if (instance == null) {
            instance = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, instance);
        }
        return instance;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return !destroyed && ad != null;
    }

    public void loadAd() {
        if (silent) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed) return;
            if (adUnitId == null || adUnitId.isEmpty()) {
                if (listener != null) listener.onAdLoadFailed(adUnitId, new MaxError(-1, "no ad unit id"));
                return;
            }
            ad = new MaxAd(adUnitId);
            if (listener != null) listener.onAdLoaded(ad);
        });
    }

    public void showAd() {
        MaxAd shown = isReady() && !showFails ? ad : null;
        Handler main = new Handler(Looper.getMainLooper());
        if (shown == null) {
            main.post(() -> {
                if (!destroyed && listener != null) listener.onAdDisplayFailed(null, new MaxError(-2, "no ad ready"));
            });
            return;
        }
        // No video plays here: all five callbacks are posted back to back, while the real
        // MaxRewardedAd reports them as the user watches and closes a full-screen ad.
        ad = null;
        main.post(() -> {
            if (!destroyed && listener != null) listener.onAdDisplayed(shown);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onRewardedVideoStarted(shown);
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onRewardedVideoCompleted(shown);
        });
        main.post(() -> {
            // The reward is fixed at 1 "coins" here; in the real SDK it comes from the reward set
            // up for the ad unit.
            if (!destroyed && listener != null) listener.onUserRewarded(shown, new MaxReward("coins", 1));
        });
        main.post(() -> {
            if (!destroyed && listener != null) listener.onAdHidden(shown);
        });
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        synchronized (MaxRewardedAd.class) {
            if (instances.get(adUnitId) == this) instances.remove(adUnitId);
        }
    }
}
