package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK interface AdListener: the callbacks of one ad (loaded,
 * error, click, impression).
 */
public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
