package mobi.renreria.sdk.publisher

import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.core.api.config.AdNetwork

/** Provider yielding banner factories. */
internal object BannerAdNetworkFactories : () -> Map<AdNetwork, BannerFactory> {
    /**
     * Fetched from Renreria each time it is invoked, never held in this object.
     */
    override fun invoke(): Map<AdNetwork, BannerFactory> =
        Renreria.adNetworkFactories.banners
}
