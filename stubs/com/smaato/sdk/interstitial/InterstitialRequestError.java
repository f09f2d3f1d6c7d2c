/*
 * Stand-in for Smaato's SDK class interstitial.InterstitialRequestError: why an interstitial request
 * failed (this stand-in's requests do not fail).
 */
package com.smaato.sdk.interstitial;

public class InterstitialRequestError {
    private InterstitialRequestError() {
    }
}
