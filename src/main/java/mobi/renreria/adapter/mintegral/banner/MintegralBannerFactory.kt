/*
 * Singleton factory that builds a MintegralBanner from the request's ids and always returns it as
 * Result.Success. Its MetaData is delegated to a MetaData instance built from a fixed string.
 */
package mobi.renreria.adapter.mintegral.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object MintegralBannerFactory : BannerFactory, MetaData by MetaData(
    "15.4.61"
) {
    /**
     * The id becomes the unit id, and placementId is read from dynamicIds, falling back to an
     * empty string when the key is absent.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(
        MintegralBanner(
            activity = activity,
            container = bannerContainer,
            placementId = dynamicIds["placementId"] ?: "",
            unitId = id,
            listener = listener
        )
    )
}
