/*
 * Builds IronSource banners for the SDK and supplies adapter metadata through MetaData delegation.
 */
package mobi.renreria.adapter.ironsource.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

object IronSourceBannerFactory : BannerFactory, MetaData by MetaData("7.1.5.1") {

    /**
     * Always returns Success; id becomes the IronSource placement name, while refreshSeconds and
     * dynamicIds are ignored.
     */
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {
        return Result.Success(IronSourceBanner(activity, bannerContainer, id, listener))
    }
}
