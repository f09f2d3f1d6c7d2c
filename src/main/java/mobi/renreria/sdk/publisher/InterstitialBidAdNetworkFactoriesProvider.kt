package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidInterstitialFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Bid interstitial factories keyed by BidAdNetwork, read from Renreria.bidAdNetworkFactories per
 * call.
 */
internal object InterstitialBidAdNetworkFactoriesProvider : () -> Map<BidAdNetwork, BidInterstitialFactory> {
    override fun invoke(): Map<BidAdNetwork, BidInterstitialFactory> {
        return Renreria.bidAdNetworkFactories.interstitials
    }
}
