/*
 * Supplies interstitial external bid factories keyed by BidAdNetwork from
 * Renreria.externalBidAdNetworkFactories.interstitials, looked up on every invoke.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.ExternalBidInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal object InterstitialExternalBidFactoriesProvider : () -> Map<BidAdNetwork, ExternalBidInterstitialFactory> {
    override fun invoke(): Map<BidAdNetwork, ExternalBidInterstitialFactory> {
        return Renreria.externalBidAdNetworkFactories.interstitials
    }
}
