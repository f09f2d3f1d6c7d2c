package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidTokenSource
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Provider yielding bid token sources. */
internal object BidTokenSourceMap : () -> Map<BidAdNetwork, BidTokenSource> {
    /**
     * Fetched from Renreria each time it is invoked, never held in this object.
     */
    override fun invoke(): Map<BidAdNetwork, BidTokenSource> =
        Renreria.bidAdNetworkFactories.bidTokenSources
}
