/*
 * Builds bidding myTarget banners. adId is parsed as the slot number and bidId is passed on, so
 * load goes through loadFromBid. Creation always reports success, and refreshSeconds, adm and
 * params are not read.
 */
package mobi.renreria.adapter.mytarget.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object MyTargetBidBannerFactory : BidBannerFactory,
        MetaData by MetaData("5.12.1") {

    override fun create(
            activity: Activity,
            bannerContainer: BannerContainer,
            refreshSeconds: Int?,
            adId: String,
            bidId: String,
            adm: String,
            params: Map<String, String>?,
            listener: BannerListener,
    ): Result<Banner, String> {
        // As in the non-bid factory, an adId that is not an integer gives slot 0.
        val slotId = adId.toIntOrNull() ?: 0
        val banner = MyTargetBanner(
                activity,
                bannerContainer,
                slotId,
                bidId,
                listener,
        )
        return Result.Success(banner)
    }

}
