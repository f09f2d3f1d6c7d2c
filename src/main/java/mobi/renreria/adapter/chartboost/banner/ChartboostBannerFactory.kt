/*
 * Builds ChartboostBanner instances for the SDK, passing the given id through as the Chartboost
 * location. refreshSeconds and dynamicIds are ignored, and creation always returns Success. Its
 * metadata is delegated to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.chartboost.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object ChartboostBannerFactory: BannerFactory, MetaData by MetaData("8.2.0") {
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {
        return Result.Success(ChartboostBanner(activity, bannerContainer, id, listener))
    }

}
