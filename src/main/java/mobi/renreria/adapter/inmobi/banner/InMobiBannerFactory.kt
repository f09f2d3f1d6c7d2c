/*
 * Builds InMobi banner adapters and converts the string id into the numeric id that the SDK view
 * constructor takes.
 */
package mobi.renreria.adapter.inmobi.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object InMobiBannerFactory : BannerFactory, MetaData by MetaData("9.0.9") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener,
    ): Result<Banner, String> {
        // An id that does not parse as a Long falls back to 0: for example "12345" becomes 12345L,
        // while "abc" becomes 0L. refreshSeconds and dynamicIds are not used.
        val adId = id.toLongOrNull() ?: 0L
        val banner = InMobiBanner(
            activity = activity,
            container = bannerContainer,
            adId = adId,
            listener = listener,
        )
        return Result.Success(banner)
    }
}
