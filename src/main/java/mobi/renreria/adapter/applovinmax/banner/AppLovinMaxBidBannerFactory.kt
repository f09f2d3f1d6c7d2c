/*
 * Supplies AppLovin MAX bid banners to the SDK, and gets its MetaData members by delegating to a
 * MetaData built from a fixed string.
 */
package mobi.renreria.adapter.applovinmax.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.ExternalBidBanner
import mobi.renreria.sdk.internal.adapter.ExternalBidBannerFactory
import mobi.renreria.sdk.internal.adapter.MetaData

object AppLovinMaxBidBannerFactory : ExternalBidBannerFactory, MetaData by MetaData("10.3.0") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        adId: String,
        params: Map<String, String>?
    ): ExternalBidBanner = AppLovinMaxBanner(activity, adId, bannerContainer)

}
