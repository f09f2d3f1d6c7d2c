package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's SDK class AdListener: the base class whose callbacks an ad view or an
 * interstitial calls. Every callback does nothing here, so a subclass overrides only the ones it
 * wants and may call super.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    public void onAdImpression() {
    }
}
