/*
 * Defines the closed set of banner events; only BannerError carries data, the RenreriaAdError it
 * reports.
 */
package mobi.renreria.sdk.internal.core.ad.suspendable

import mobi.renreria.sdk.internal.adapter.RenreriaAdError

sealed class BannerEvent {
    object BannerLoaded: BannerEvent()

    object BannerShown: BannerEvent()

    object BannerImpression: BannerEvent()

    object BannerClick: BannerEvent()

    class BannerError(val error: RenreriaAdError): BannerEvent()
}
