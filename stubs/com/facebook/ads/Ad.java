package com.facebook.ads;

/**
 * Stand-in for Audience Network's SDK interface Ad: what every ad object is (an AdView, an
 * InterstitialAd, a RewardedVideoAd); listeners get it back in their callbacks.
 */
public interface Ad {
    void destroy();
}
