package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonyAdViewListener: the listener of a banner request. A
 * subclass must take the filled banner; the other callbacks do nothing unless overridden.
 */
public abstract class AdColonyAdViewListener {
    public abstract void onRequestFilled(AdColonyAdView ad);

    public void onRequestNotFilled(AdColonyZone zone) {
    }

    public void onClicked(AdColonyAdView ad) {
    }
}
