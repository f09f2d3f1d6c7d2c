/*
 * Stand-in for Chartboost's SDK class Model.CBError: holds the error type of a failed interstitial
 * or rewarded video load (this stand-in's loads do not fail).
 */
package com.chartboost.sdk.Model;

public class CBError {
    /** Why a load failed. */
    public static final class CBImpressionError {
        private CBImpressionError() {
        }
    }
}
