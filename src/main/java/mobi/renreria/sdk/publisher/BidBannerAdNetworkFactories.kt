package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Provider yielding bidding banner factories. */
internal object BidBannerAdNetworkFactories : () -> Map<BidAdNetwork, BidBannerFactory> {
    /**
     * Fetched from Renreria each time it is invoked, never held in this object.
     */
    override fun invoke(): Map<BidAdNetwork, BidBannerFactory> =
        Renreria.bidAdNetworkFactories.banners
}
