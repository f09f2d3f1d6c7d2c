package com.adcolony.sdk;

/**
 * Stand-in for AdColony's SDK class AdColonySignalsListener: the listener of a bid-signals request.
 */
public abstract class AdColonySignalsListener {
    public abstract void onSuccess(String signals);

    public abstract void onFailure();
}
