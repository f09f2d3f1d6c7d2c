/*
 * Supplies YandexBanner instances to the SDK and reports adapter metadata 3.0.0.
 */
package mobi.renreria.adapter.yandex.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object YandexBannerFactory : BannerFactory, MetaData by MetaData("3.0.0") {

    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> {

        // The id becomes the Yandex block id. refreshSeconds and dynamicIds are not passed on, and
        // creation always succeeds without any network request.
        return Result.Success(YandexBanner(activity, bannerContainer, id, listener))
    }
}
