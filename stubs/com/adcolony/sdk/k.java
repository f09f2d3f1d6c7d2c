package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class k (obfuscated: the listener of a full-screen ad request and of
 * the ad it fills). A subclass must take the filled ad; the other callbacks do nothing unless
 * overridden.
 */
public abstract class k {
    public abstract void onRequestFilled(j ad);

    public void onRequestNotFilled(p zone) {
    }

    public void onOpened(j ad) {
    }

    public void onClosed(j ad) {
    }

    public void onClicked(j ad) {
    }

    public void onExpiring(j ad) {
    }
}
