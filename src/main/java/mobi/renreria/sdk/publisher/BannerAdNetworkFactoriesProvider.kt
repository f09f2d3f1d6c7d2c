/*
 * Supplies banner factories as a no-argument function object, so each invoke yields whatever map
 * Renreria holds at that moment.
 */
package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork

/**
 * AdNetwork-keyed map taken as returned by Renreria.adNetworkFactories.banners.
 */
internal object BannerAdNetworkFactoriesProvider : () -> Map<AdNetwork, BannerFactory> {
    override fun invoke(): Map<AdNetwork, BannerFactory> {
        return Renreria.adNetworkFactories.banners
    }
}
