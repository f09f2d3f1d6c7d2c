/*
 * Stand-in for Smaato's SDK interface interstitial.EventListener: an interstitial's load and show
 * callbacks.
 */
package com.smaato.sdk.interstitial;

public interface EventListener {
    void onAdLoaded(InterstitialAd interstitialAd);

    void onAdFailedToLoad(InterstitialRequestError error);

    void onAdError(InterstitialAd interstitialAd, InterstitialError error);

    void onAdOpened(InterstitialAd interstitialAd);

    void onAdImpression(InterstitialAd interstitialAd);

    void onAdClicked(InterstitialAd interstitialAd);

    void onAdClosed(InterstitialAd interstitialAd);

    void onAdTTLExpired(InterstitialAd interstitialAd);
}
