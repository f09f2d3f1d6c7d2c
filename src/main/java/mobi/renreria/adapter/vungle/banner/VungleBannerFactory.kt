/*
 * Creates VungleBanner instances for the SDK and reports "6.9.1" through MetaData delegation.
 */
package mobi.renreria.adapter.vungle.banner

import android.app.Activity
import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object VungleBannerFactory : BannerFactory, MetaData by MetaData("6.9.1") {

    /**
     * Only the container, the id as placement id and the listener reach the banner; the result is
     * always Success.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(VungleBanner(bannerContainer, id, listener))

}
