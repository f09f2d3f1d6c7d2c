package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class e_2 (obfuscated: the listener of a banner request). A
 * subclass must take the filled banner; the other callbacks do nothing unless overridden.
 */
public abstract class e_2 {
    public abstract void onRequestFilled(d_2 ad);

    public void onRequestNotFilled(p zone) {
    }

    public void onClicked(d_2 ad) {
    }
}
