/*
 * Builds the non-bid banner adapter for the host SDK and exposes, through delegation, the version
 * string given to MetaData.
 */
package mobi.renreria.adapter.fb.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object FBBannerFactory : BannerFactory, MetaData by MetaData(version = "6.3.0") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {
        // This always returns Success. The id becomes the placement id, and refreshSeconds and
        // dynamicIds are not used. No request starts until load is called.
        return Result.Success(
            FBBanner(
                activity = activity,
                container = bannerContainer,
                listener = listener,
                placementId = id
            )
        )
    }
}
