/*
 * Builds UnityAdsBanner instances for the SDK, always returning Success and passing the id through
 * as the Unity placement id; refreshSeconds and dynamicIds are not used here. MetaData is supplied
 * by delegating to an instance made from a fixed version string.
 */
package mobi.renreria.adapter.unityads.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object UnityAdsBannerFactory : BannerFactory, MetaData by MetaData("3.6.0") {
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(
        UnityAdsBanner(
            activity = activity,
            container = bannerContainer,
            placementId = id,
            listener = listener,
        )
    )
}
