/*
 * Stand-in for Smaato's SDK class interstitial.InterstitialAd: a loaded interstitial, shown once;
 * showAd reports opened, impression and closed (a second show, an error) on the main thread.
 */
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final String adSpaceId;
    private final EventListener listener;
    private boolean shown;

    InterstitialAd(String adSpaceId, EventListener listener) {
        this.adSpaceId = adSpaceId;
        this.listener = listener;
    }

    /**
     * The activity is ignored and nothing is drawn; Smaato's SDK shows the ad full screen.
     */
    public void showAd(Activity activity) {
        boolean again = shown;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (again) {
                listener.onAdError(this, new InterstitialError("ad of " + adSpaceId + " was already shown"));
                return;
            }
            listener.onAdOpened(this);
            listener.onAdImpression(this);
            listener.onAdClosed(this);
        });
    }
}
