package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

/**
 * Bid banner factories keyed by BidAdNetwork, fetched from Renreria on every invoke.
 */
internal object BannerBidAdNetworkFactoriesProvider : () -> Map<BidAdNetwork, BidBannerFactory> {
    override fun invoke(): Map<BidAdNetwork, BidBannerFactory> {
        return Renreria.bidAdNetworkFactories.banners
    }
}
