package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.flow.StateFlow as x

/**
 * requestBid returns this type, and attachListener returns a plain Interstitial.
 */
public interface ExternalBidInterstitial : Interstitial {
    public fun requestBid(): ExternalBidInterstitial
    public fun hasBid(): x<ExternalBidStatus?>
    public fun attachListener(listener: InterstitialListener): Interstitial
}
