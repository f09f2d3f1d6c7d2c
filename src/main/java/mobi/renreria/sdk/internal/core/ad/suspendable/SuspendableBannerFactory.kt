/*
 * Builds the banner variant of SuspendableAd from a network, an ad unit id and a function that
 * creates the adapter banner from a listener.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.core.ad.AdUnit

object SuspendableBannerFactory {

fun createSuspendableBanner(network: AdUnit.Network, adUnitId: String, createBanner: (BannerListener) -> Banner) : SuspendableAd {
    return SuspendableBannerImpl(
        network,
        adUnitId,
        createBanner
    )
}
}
