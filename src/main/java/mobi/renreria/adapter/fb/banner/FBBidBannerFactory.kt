/*
 * Builds the bidding banner adapter for the host SDK and exposes, through delegation, the version
 * string given to MetaData.
 */
package mobi.renreria.adapter.fb.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object FBBidBannerFactory : BidBannerFactory, MetaData by MetaData(version = "6.3.0") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        adId: String,
        bidId: String,
        adm: String,
        params: Map<String, String>?,
        listener: BannerListener
    ): Result<Banner, String> {
        // This always returns Success. adId becomes the placement id and adm becomes the bid
        // markup, while refreshSeconds, bidId and params are not used. No request starts until
        // load is called.
        return Result.Success(
            FBBidBanner(
                activity = activity,
                container = bannerContainer,
                listener = listener,
                placementId = adId,
                adm = adm
            )
        )
    }
}
