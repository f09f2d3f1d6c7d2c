/*
 * Builds Smaato banner adapters, with the MetaData interface delegated to an instance made from a
 * fixed string.
 */
package mobi.renreria.adapter.smaato.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

@Suppress("UNUSED")
object SmaatoBannerFactory : BannerFactory, MetaData by MetaData("21.5.3") {
    /**
     * Always returns Success with a new SmaatoBanner per call, passing id as the ad space id, so
     * any load failure surfaces later through the listener.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(SmaatoBanner(activity, bannerContainer, id, listener))
}
