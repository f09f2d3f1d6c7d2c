/*
 * Stand-in for Ogury's SDK interface ed.OguryInterstitialAdListener: an interstitial's callbacks.
 */
package com.ogury.ed;

import com.ogury.core.OguryError;

public interface OguryInterstitialAdListener {
    void onAdLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(OguryError error);
}
