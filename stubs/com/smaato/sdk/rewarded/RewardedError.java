/*
 * Stand-in for Smaato's SDK class rewarded.RewardedError: why a loaded rewarded ad failed.
 */
package com.smaato.sdk.rewarded;

public class RewardedError {
    private final String message;

    RewardedError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
