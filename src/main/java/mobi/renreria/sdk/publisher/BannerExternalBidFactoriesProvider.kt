/*
 * Supplies banner external bid factories keyed by BidAdNetwork, reading
 * Renreria.externalBidAdNetworkFactories.banners anew on every invoke with no caching.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.core.api.config.BidAdNetwork

internal object BannerExternalBidFactoriesProvider : () -> Map<BidAdNetwork, ExternalBidBannerFactory> {
    override fun invoke(): Map<BidAdNetwork, ExternalBidBannerFactory> {
        return Renreria.externalBidAdNetworkFactories.banners
    }
}
