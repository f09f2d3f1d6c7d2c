/*
 * Interstitial and RewardedInterstitial extend it, so callers can check before calling load.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * Tells whether an ad may start a load now; an ad that cannot claim its network slot reports false.
 */
public interface AdLoadOperationAvailability {
    public fun isAdLoadOperationAvailable(): Boolean
}
