/*
 * Serves bid-based banner requests by handing them to VungleBannerFactory, so they get the same
 * VungleBanner.
 */
package mobi.renreria.adapter.vungle.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.BidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object VungleBidBannerFactory : BidBannerFactory, MetaData by MetaData("6.9.1") {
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
        // adId becomes the placement id, dynamicIds is an empty map, and bidId, adm and params are
        // not passed on. The result is whatever VungleBannerFactory returns, which is Success.
        return VungleBannerFactory.create(
            activity, bannerContainer, refreshSeconds,
            adId, emptyMap(), listener
        )
    }
}
