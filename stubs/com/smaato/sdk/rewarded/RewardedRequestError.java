/*
 * Stand-in for Smaato's SDK class rewarded.RewardedRequestError: why a rewarded ad request failed
 * (this stand-in's requests do not fail).
 */
package com.smaato.sdk.rewarded;

public class RewardedRequestError {
    private RewardedRequestError() {
    }
}
