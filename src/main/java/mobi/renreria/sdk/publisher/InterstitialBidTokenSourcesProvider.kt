/*
 * Reads the same Renreria.bidAdNetworkFactories.bidTokenSources map as the banner provider on each
 * invoke, so token sources are not split by format.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal object InterstitialBidTokenSourcesProvider : () -> Map<BidAdNetwork, BidTokenSource> {
    override fun invoke(): Map<BidAdNetwork, BidTokenSource> {
        return Renreria.bidAdNetworkFactories.bidTokenSources
    }
}
