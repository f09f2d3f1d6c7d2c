/*
 * Creates OguryBanner instances for the SDK's banner factory lookup, with the MetaData members
 * delegated to a MetaData built from a fixed string.
 */
package mobi.renreria.adapter.ogury.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object OguryBannerFactory :
    BannerFactory,
    MetaData by MetaData("5.0.7") {
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {
        // Creation always returns Success. Only the activity, container, id (used as the Ogury ad
        // unit) and listener are passed on to the banner.
        return Result.Success(
            OguryBanner(
                activity = activity,
                container = bannerContainer,
                adUnitId = id,
                listener = listener
            )
        )
    }
}
