/*
 * Stand-in for Ogury's SDK interface ed.OguryBannerCallback: a banner view's callbacks.
 */
package com.ogury.ed;

public interface OguryBannerCallback {
    void onAdAvailable();

    void onAdNotAvailable();

    void onAdLoaded();

    void onAdNotLoaded();

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int errorCode);
}
