/*
 * Stand-in for Smaato's SDK class rewarded.RewardedInterstitial: loadAd for an ad space hands a new
 * RewardedInterstitialAd to the listener on the main thread.
 */
package com.smaato.sdk.rewarded;

import android.os.Handler;
import android.os.Looper;

public class RewardedInterstitial {
    public static void loadAd(String adSpaceId, EventListener listener) {
        // Never fails and makes no request, unlike Smaato's SDK, which can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onAdLoaded(new RewardedInterstitialAd(adSpaceId, listener)));
    }
}
