package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonyInterstitialListener: the listener of a full-screen ad
 * request and of the ad it fills. A subclass must take the filled ad; the other callbacks do
 * nothing unless overridden.
 */
public abstract class AdColonyInterstitialListener {
    public abstract void onRequestFilled(AdColonyInterstitial ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onOpened(AdColonyInterstitial ad) {
    }

    public void onClosed(AdColonyInterstitial ad) {
    }

    public void onClicked(AdColonyInterstitial ad) {
    }

    public void onExpiring(AdColonyInterstitial ad) {
    }
}
