package com.adcolony.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for AdColony's SDK class AdColonyInterstitial: a filled full-screen ad. show() shows it
 * once: opened, the reward (to the listener set with AdColony.setRewardListener) and closed, in
 * that order, on the main thread. destroy() destroys it, and no callback is made after that.
 */
public class AdColonyInterstitial {
    private final String zoneId;
    private final AdColonyInterstitialListener listener;
    private boolean shown;
    private boolean destroyed;

    AdColonyInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        this.zoneId = zoneId;
        this.listener = listener;
    }

    /** Destroys the ad; false if it was destroyed already. */
    public boolean destroy() {
        if (destroyed) return false;
        destroyed = true;
        return true;
    }

    /** Shows the ad; false if it was shown or destroyed already. */
    public boolean show() {
        if (shown || destroyed) return false;
        shown = true;
        // Nothing is displayed here: opened, reward and closed are posted at once, while the real
        // SDK opens a full-screen ad that the user closes.
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (!destroyed) listener.onOpened(this);
        });
        main.post(() -> {
            AdColonyRewardListener rewardListener = AdColony.rewardListener();
            if (!destroyed && rewardListener != null) rewardListener.onReward(new AdColonyReward(zoneId));
        });
        main.post(() -> {
            if (!destroyed) listener.onClosed(this);
        });
        return true;
    }
}
