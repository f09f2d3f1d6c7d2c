/*
 * Builds Pangle banner adapters. create always returns Success wrapping a new PangleBanner,
 * passing id on as codeId. refreshSeconds and dynamicIds are not forwarded, so the banner's fixed
 * size and request settings come only from PangleBanner. Metadata is delegated to a MetaData
 * instance built from a fixed version string.
 */
package mobi.renreria.adapter.pangle.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object PangleBannerFactory : BannerFactory,
    MetaData by MetaData("3.5.0.5") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {
        return Result.Success(
            PangleBanner(
                activity = activity,
                container = bannerContainer,
                codeId = id,
                listener = listener
            )
        )
    }
}
