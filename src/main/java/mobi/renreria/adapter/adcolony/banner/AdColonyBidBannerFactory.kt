/*
 * Creates bid AdColony banners and always returns Success. adId becomes the zone id. The winning
 * bid's adm markup is forwarded, so load passes it as the "adm" option. activity, refreshSeconds,
 * bidId and params are unused.
 */
package mobi.renreria.adapter.adcolony.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object AdColonyBidBannerFactory : BidBannerFactory, MetaData by MetaData("4.4.1") {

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
        return Result.Success(AdColonyBanner(bannerContainer, adId, listener, adm))
    }
}
