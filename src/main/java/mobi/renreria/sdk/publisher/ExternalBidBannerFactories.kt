package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/** Provider yielding external bid banner factories. */
internal object ExternalBidBannerFactories : () -> Map<BidAdNetwork, ExternalBidBannerFactory> {
    /**
     * Fetched from Renreria each time it is invoked, never held in this object.
     */
    override fun invoke(): Map<BidAdNetwork, ExternalBidBannerFactory> =
        Renreria.externalBidAdNetworkFactories.banners
}
