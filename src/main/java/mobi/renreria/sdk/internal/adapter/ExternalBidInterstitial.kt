/*
 * Interstitial form of the external bid contract: requestBid returns itself, hasBid exposes a
 * nullable status flow, and attachListener takes an InterstitialListener.
 */
package mobi.renreria.sdk.internal.adapter

import kotlinx.coroutines.flow.StateFlow

public interface ExternalBidInterstitial : Interstitial {
    public fun requestBid(): ExternalBidInterstitial
    public fun hasBid(): StateFlow<ExternalBidStatus?>
    public fun attachListener(listener: InterstitialListener): Interstitial
}
