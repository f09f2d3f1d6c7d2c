/*
 * Stand-in for Smaato's SDK class interstitial.InterstitialError: why a loaded interstitial failed.
 */
package com.smaato.sdk.interstitial;

public class InterstitialError {
    private final String message;

    InterstitialError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
