/*
 * Singleton factory that builds a MintegralBidBanner from a bid response and always returns it as
 * Result.Success. Its MetaData is delegated to a MetaData instance built from a fixed string.
 */
package mobi.renreria.adapter.mintegral.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object MintegralBidBannerFactory : BidBannerFactory, MetaData by MetaData(
    "15.4.61"
) {
    /**
     * adId becomes the unit id, and adm and refreshSeconds are passed through unchanged. Because
     * params is nullable, a null map and a missing "placementId" key both give an empty placement
     * id.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(
        MintegralBidBanner(
            activity = activity,
            container = bannerContainer,
            refreshSeconds = refreshSeconds,
            adm = adm,
            unitId = adId,
            placementId = params?.get("placementId") ?: "",
            listener = listener
        )
    )
}
