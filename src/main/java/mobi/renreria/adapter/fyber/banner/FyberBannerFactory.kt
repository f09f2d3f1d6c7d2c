/*
 * Builds FyberBanner instances for the host banner factory interface, passing the container, the
 * id as ad spot id and the listener straight through. create always returns Success, so it never
 * reports a creation error; the MetaData members come from a delegated MetaData built with a fixed
 * string.
 */
package mobi.renreria.adapter.fyber.banner

import android.app.Activity

import mobi.renreria.sdk.internal.adapter.Banner
import mobi.renreria.sdk.internal.adapter.BannerContainer
import mobi.renreria.sdk.internal.adapter.BannerFactory
import mobi.renreria.sdk.internal.adapter.BannerListener
import mobi.renreria.sdk.internal.adapter.MetaData
import mobi.renreria.sdk.internal.common.Result

internal object FyberBannerFactory: BannerFactory, MetaData by MetaData("7.8.2") {
    override fun create(
        activity: Activity,
        bannerContainer: BannerContainer,
        refreshSeconds: Int?,
        id: String,
        dynamicIds: Map<String, String>,
        listener: BannerListener
    ): Result<Banner, String> = Result.Success(FyberBanner(bannerContainer, id, listener))
}
