/*
 * Implementations such as the AdMob adapter take their listener at construction and forward
 * network callbacks to it.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * A network rewarded interstitial: results of load() and show() arrive through its
 * RewardedInterstitialListener.
 */
public interface RewardedInterstitial : AdLoadOperationAvailability {
    public fun load()
    public fun show()
    public fun destroy()
}
