package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK interface InterstitialAdListener: AdListener plus the
 * interstitial's displayed and dismissed callbacks.
 */
public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
