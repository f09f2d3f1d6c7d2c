/*
 * Stand-in for Smaato's SDK class rewarded.RewardedInterstitialAd: a loaded rewarded ad, shown once;
 * showAd reports started, reward and closed (a second show, an error) on the main thread.
 */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitialAd {
    private final String adSpaceId;
    private final EventListener listener;
    private boolean shown;

    RewardedInterstitialAd(String adSpaceId, EventListener listener) {
        this.adSpaceId = adSpaceId;
        this.listener = listener;
    }

    /**
     * Nothing is drawn; Smaato's SDK plays the rewarded ad full screen before any reward.
     */
    public void showAd() {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                listener.onAdError(this, new RewardedError("ad of " + adSpaceId + " was already shown"));
                return;
            }
            listener.onAdStarted(this);
            listener.onAdReward(this);
            listener.onAdClosed(this);
        });
    }
}
