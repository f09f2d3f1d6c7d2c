/*
 * Stand-in for Yandex's mobile ads SDK interface AdEventListener: a banner's callbacks.
 */
package com.yandex.mobile.ads;

public interface AdEventListener {
    void onAdLoaded();

    void onAdFailedToLoad(AdRequestError error);

    void onAdOpened();

    void onAdClosed();

    void onAdLeftApplication();
}
