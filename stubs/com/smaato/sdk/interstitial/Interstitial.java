/*
 * Stand-in for Smaato's SDK class interstitial.Interstitial: loadAd for an ad space hands a new
 * InterstitialAd to the listener on the main thread.
 */
package com.smaato.sdk.interstitial;

import android.os.Handler;
import android.os.Looper;

public class Interstitial {
    public static void loadAd(String adSpaceId, EventListener listener) {
        // Never fails and makes no request, unlike Smaato's SDK, which can report
        // onAdFailedToLoad.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdLoaded(new InterstitialAd(adSpaceId, listener)));
    }
}
