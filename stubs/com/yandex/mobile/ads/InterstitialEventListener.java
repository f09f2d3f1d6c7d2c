/*
 * Stand-in for Yandex's mobile ads SDK interface InterstitialEventListener: an interstitial's
 * callbacks.
 */
package com.yandex.mobile.ads;

public interface InterstitialEventListener {
    void onInterstitialLoaded();

    void onInterstitialFailedToLoad(AdRequestError error);

    void onInterstitialShown();

    void onInterstitialDismissed();

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
