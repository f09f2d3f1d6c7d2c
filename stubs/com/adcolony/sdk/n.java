package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class n (obfuscated: the listener of a bid-signals request).
 */
public abstract class n {
    public abstract void onSuccess(String signals);

    public abstract void onFailure();
}
