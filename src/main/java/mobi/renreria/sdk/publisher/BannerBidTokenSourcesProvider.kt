/*
 * Reads Renreria.bidAdNetworkFactories.bidTokenSources on each invoke; the interstitial provider
 * reads this same map, so token sources are not split per format.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal object BannerBidTokenSourcesProvider : () -> Map<BidAdNetwork, BidTokenSource> {
    override fun invoke(): Map<BidAdNetwork, BidTokenSource> {
        return Renreria.bidAdNetworkFactories.bidTokenSources
    }
}
