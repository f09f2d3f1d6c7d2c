/*
 * Shares the load, show and destroy shape of RewardedInterstitial; only the listener type differs.
 */
package mobi.renreria.sdk.internal.adapter

/**
 * A network interstitial: results of load() and show() arrive through its InterstitialListener.
 */
public interface Interstitial : AdLoadOperationAvailability {
    public fun load()
    public fun show()
    public fun destroy()
}
